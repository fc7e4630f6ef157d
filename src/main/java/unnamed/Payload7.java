package unnamed;

public final class r41 {
  private static final r41 DEFAULT_INSTANCE = new r41();

  public static r41 q() {
    return DEFAULT_INSTANCE;
  }
}
