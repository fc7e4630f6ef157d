/*
 * Immutable wrapper around one key class, fixed at construction.
 */
package unnamed;

// Serializer binding for a key class.
public final class KeyClassBinding {
  public final Class<?> keyClass;

  public KeyClassBinding(Class<?> keyClass) {
    this.keyClass = keyClass;
  }
}
