/*
 * Builds ordered maps from key-value pairs; build returns its argument unchanged.
 */
package unnamed;

import java.util.Map;

public final class MapUtils {
  // An ordered map of the entries; a later entry with the same key wins.
  public static Map mapOf(NamedValue[] entries) {
    MapBuilder map = new MapBuilder(entries.length);
    for (NamedValue entry : entries) {
      // Entries a=1, b=2, a=3 give {a=3, b=2}: a keeps its first position but takes the later
      // value.
      map.put(entry.key, entry.value);
    }
    return map;
  }

  public static MapBuilder build(MapBuilder builder) {
    return builder;
  }
}
