/*
 * Wraps a single Object that any holder of the instance may replace.
 */
package unnamed;

// A mutable slot holding one value.
public final class ValueHolder {
  public Object value;

  public ValueHolder(Object value) {
    this.value = value;
  }
}
