package unnamed;

// Builder of SettingsProto.
public final class vz0 {
  public final SettingsProto instance;

  public vz0(SettingsProto defaultInstance) {
    instance = (SettingsProto) defaultInstance.j(4);
  }
}
