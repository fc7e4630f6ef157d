/*
 * A lite protobuf message with an int flags field and two SettingsField sub-messages. Its only
 * behaviour is the runtime's dynamicMethod hook.
 */
package unnamed;

public final class SettingsProto extends GeneratedMessageLite {
  private static final SettingsProto DEFAULT_INSTANCE;
  private int bitField0_;
  private int flags_;
  private SettingsField name_;
  private SettingsField value_;

  static {
    SettingsProto settingsProto = new SettingsProto();
    DEFAULT_INSTANCE = settingsProto;
    GeneratedMessageLite.registerDefaultInstance(SettingsProto.class, settingsProto);
  }

  @Override
  public final Object dynamicMethod(int i) {
    // Code 1 returns byte 1, 3 schema info, 4 a new message, 5 a builder and 6 the default
    // instance. Any other code throws NullPointerException.
    int i2 = i - 1;
    if (i2 != 0) {
      if (i2 == 2) {
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", EnumVerifier.b});
      }
      if (i2 == 3) {
        return new SettingsProto();
      }
      if (i2 == 4) {
        return new SettingsProtoBuilder(DEFAULT_INSTANCE);
      }
      if (i2 == 5) {
        return DEFAULT_INSTANCE;
      }
      throw null;
    }
    return (byte) 1;
  }
}
