/*
 * Immutable holder of one parameters class, fixed at construction and never changed.
 */
package unnamed;

// Serializer binding for a parameters class.
public final class KeyTypeManagerWrapper {
  public final Class<?> parametersClass;

  public KeyTypeManagerWrapper(Class<?> parametersClass) {
    this.parametersClass = parametersClass;
  }
}
