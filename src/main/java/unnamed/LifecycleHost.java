/*
 * Keeps the current value and a map from each observer to its ToggleHandle. dispatchingValue hands
 * the current value to that handle's owner, and removeObserver unregisters an observer and winds
 * its handle down.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

// Live data: a value and its observers. activeCount counts the active observers,
// changingActiveState is set while ToggleHandle updates activeCount.
public class LifecycleHost {
  public final Map<ObserverBinding, ToggleHandle> observers = new HashMap<>();
  public Object value;
  public int activeCount;
  public boolean changingActiveState;

  // Called when the first observer becomes active.
  public void onActive() {}

  // Called when the last active observer becomes inactive.
  public void onInactive() {}

  public void dispatchingValue(ToggleHandle handle) {
    handle.owner.onChanged(value);
  }

  public void removeObserver(ObserverBinding observer) {
    // An observer that was never added gives null here and is ignored; otherwise its handle is
    // reset first and then disabled.
    ToggleHandle handle = observers.remove(observer);
    if (handle != null) {
      handle.onReset();
      handle.setEnabled(false);
    }
  }
}
