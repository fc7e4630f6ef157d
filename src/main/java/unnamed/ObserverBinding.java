/*
 * Key type of LifecycleHost's observer map, with one callback for new values.
 */
package unnamed;

// An observer of a live data value.
public interface ObserverBinding {
  void onChanged(Object value);
}
