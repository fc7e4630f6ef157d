/*
 * Immutable key-value pair; MapUtils.mapOf reads its key and value to fill its map.
 */
package unnamed;

// A key and its value, the entry of a map being built.
public final class NamedValue {
  public final String key;
  public final Object value;

  public NamedValue(String key, Object value) {
    this.key = key;
    this.value = value;
  }
}
