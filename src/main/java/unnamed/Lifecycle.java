/*
 * Holds a lifecycle's current state, which starts at INITIALIZED, and its observer list; removing
 * an observer that is not in the list changes nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Lifecycle {
  public LifecycleState state = LifecycleState.INITIALIZED;
  public final List<LifecycleObserverContract> observers = new ArrayList<>();

  public void removeObserver(LifecycleObserverContract observer) {
    observers.remove(observer);
  }
}
