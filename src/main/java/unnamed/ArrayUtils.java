/*
 * Kotlin-style array helpers: a fixed-size list view of a string array, and a joiner that renders
 * each byte through a transform.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ArrayUtils {
  public static List asList(String[] items) {
    return Arrays.asList(items);
  }

  // Joins each byte as the transform writes it; the mask of Kotlin's default arguments is unused.
  public static String joinBytesToString(byte[] bytes, String separator, Function1 transform, int mask) {
    StringBuilder joined = new StringBuilder();
    for (int index = 0; index < bytes.length; index++) {
      if (index > 0) {
        joined.append(separator);
      }
      // With LambdaFunction kind 7 and an empty separator, bytes {1, -1} give "01ff"; an empty
      // array gives an empty string.
      joined.append(transform.invoke(bytes[index]));
    }
    return joined.toString();
  }
}
