/*
 * A HashMap from string keys to values, created with an initial capacity.
 */
package unnamed;

import java.util.HashMap;

public final class CompactMap extends HashMap<String, Object> {
  public CompactMap(int capacity) {
    super(capacity);
  }
}
