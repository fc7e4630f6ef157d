/*
 * Kotlin-style collection conversions and joining: toSet drops duplicates but keeps first-seen
 * order, and toList copies a set in its iteration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CollectionUtils {
  public static Set toSet(List items) {
    return new LinkedHashSet(items);
  }

  public static List toList(Set items) {
    return new ArrayList(items);
  }

  // Null prefix, postfix and truncation take Kotlin's defaults; the mask is unused.
  public static String joinToString(List items, String separator, Object prefix, Object postfix, Object truncated, int mask) {
    // Items a and b with separator ", ", prefix "[" and a null postfix give "[a, b".
    StringBuilder joined = new StringBuilder(prefix == null ? "" : prefix.toString());
    for (int index = 0; index < items.size(); index++) {
      if (index > 0) {
        joined.append(separator);
      }
      joined.append(items.get(index));
    }
    return joined.append(postfix == null ? "" : postfix).toString();
  }
}
