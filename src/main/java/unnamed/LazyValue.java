/*
 * Both accessors share the synchronized getValue, so concurrent first calls compute the value only
 * once.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

// Computes its value once, on first use, and keeps it; safe across threads.
public final class LazyValue {
  private Function0 factory;
  private Object value;

  public LazyValue(Function0 factory) {
    this.factory = factory;
  }

  public synchronized Object getValue() {
    // A null factory marks the value as computed, so a null result stays cached too; if invoke
    // throws, factory stays set and the next call retries.
    if (factory != null) {
      value = factory.invoke();
      factory = null;
    }
    return value;
  }

  public Object get() {
    return getValue();
  }
}
