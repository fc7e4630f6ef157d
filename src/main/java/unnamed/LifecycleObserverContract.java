/*
 * Callback that receives each lifecycle event together with the source that raised it.
 */
package unnamed;

public interface LifecycleObserverContract {
  void onStateChanged(LifecycleSource source, LifecycleEvent event);
}
