/*
 * Kotlin-style helpers: equality that accepts null, so two nulls are equal, and a fixed-size list
 * view of a string array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class LangUtils {
  public static boolean areEqual(Object first, Object second) {
    return Objects.equals(first, second);
  }

  public static List listOf(String[] items) {
    return Arrays.asList(items);
  }
}
