/*
 * Tracks whether one observer is enabled and keeps a shared LifecycleHost's active count in step.
 * The host's onActive fires when that count rises from zero, and onInactive fires when it falls to
 * zero. Subclasses report whether they are active and may react to resets and lifecycle events.
 */
package unnamed;

public abstract class ToggleHandle {
  public final LifecycleHost counter;
  public final ObserverBinding owner;

  public int lastState;

  public boolean enabled;

  public ToggleHandle(LifecycleHost local_counter, ObserverBinding owner) {
     this.counter = local_counter;
     this.lastState = -1;
    this.owner = owner;
  }

  public abstract boolean isActive();

  public void onReset() {}

  public boolean onEvent(LifecycleSource source) {
    return false;
  }

  public final void setEnabled(boolean enabled) {
    if (enabled != this.enabled) {
      this.enabled = enabled;
      int delta = enabled ? 1 : -1;
      LifecycleHost counter = this.counter;
      int previous = counter.activeCount;
      counter.activeCount = delta + previous;
      // changingActiveState stops nested calls from running their own loop. A setEnabled made from
      // onActive only changes the count, and the outer loop picks it up. For example, going 0 to 1
      // fires onActive, and if that drops the count back to 0, the next pass fires onInactive.
      if (!counter.changingActiveState) {
        counter.changingActiveState = true;
        // Keep notifying until the active count stops changing.
        try {
          while (true) {
            int current = counter.activeCount;
            if (previous == current) {
              break;
            }
            boolean becameInactive = previous > 0 && current == 0;
            if (previous == 0 && current > 0) {
              counter.onActive();
            } else if (becameInactive) {
              counter.onInactive();
            }
            previous = current;
          }
        } finally {
          counter.changingActiveState = false;
        }
      }
      // Dispatch happens only when the handle has just become enabled.
      if (this.enabled) {
        counter.dispatchingValue(this);
      }
    }
  }
}
