/*
 * The capacity is only a sizing hint; the map grows past it as entries arrive.
 */
package unnamed;

import java.util.LinkedHashMap;

// A map being built; it keeps the order of insertion.
public final class MapBuilder extends LinkedHashMap<String, Object> {
  public MapBuilder(int capacity) {
    super(capacity);
  }
}
