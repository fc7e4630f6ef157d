package unnamed;

public final class SettingsProto extends p11 {
  private static final SettingsProto DEFAULT_INSTANCE;
  private int bitField0_;
  private int flags_;
  private h01 name_;
  private h01 value_;

  static {
    SettingsProto settingsProto = new SettingsProto();
    DEFAULT_INSTANCE = settingsProto;
    p11.f(SettingsProto.class, settingsProto);
  }

  @Override
  public final Object j(int i) {
    int i2 = i - 1;
    if (i2 != 0) {
      if (i2 == 2) {
        return new y21(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", j01.b});
      }
      if (i2 == 3) {
        return new SettingsProto();
      }
      if (i2 == 4) {
        return new vz0(DEFAULT_INSTANCE);
      }
      if (i2 == 5) {
        return DEFAULT_INSTANCE;
      }
      throw null;
    }
    return (byte) 1;
  }
}
