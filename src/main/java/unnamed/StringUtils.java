/*
 * Trims leading and trailing whitespace with Kotlin's CharSequence trim and returns a
 * CharSequence.
 */
package unnamed;

public final class StringUtils {
  public static CharSequence trim(String text) {
    return kotlin.text.StringsKt.trim((CharSequence) text);
  }
}
