/*
 * Edits a fresh instance from dynamicMethod(4), not the default instance itself.
 */
package unnamed;

// Builder of SettingsProto.
public final class SettingsProtoBuilder {
  public final SettingsProto instance;

  public SettingsProtoBuilder(SettingsProto defaultInstance) {
    instance = (SettingsProto) defaultInstance.dynamicMethod(4);
  }
}
