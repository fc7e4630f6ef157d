package unnamed;

public final class StringUtils {
  public static CharSequence trim(String text) {
    return text.strip();
  }
}
