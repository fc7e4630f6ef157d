package unnamed;

public enum g41 {
  a, b;

  public final int g = ordinal();
}
