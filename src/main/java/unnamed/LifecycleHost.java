package unnamed;

import java.util.HashMap;
import java.util.Map;

// Live data: a value and its observers. c counts the active observers, d is set while
// ToggleHandle updates c.
public class LifecycleHost {
  public final Map<ObserverBinding, ToggleHandle> observers = new HashMap<>();
  public Object value;
  public int c;
  public boolean d;

  // Called when the first observer becomes active.
  public void e() {}

  // Called when the last active observer becomes inactive.
  public void f() {}

  public void c(ToggleHandle handle) {
    handle.owner.onChanged(value);
  }

  public void removeObserver(ObserverBinding observer) {
    ToggleHandle handle = observers.remove(observer);
    if (handle != null) {
      handle.onReset();
      handle.setEnabled(false);
    }
  }
}
