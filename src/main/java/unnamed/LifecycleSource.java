/*
 * Single accessor exposing the Lifecycle whose state and observers are tracked.
 */
package unnamed;

// An owner of a lifecycle.
public interface LifecycleSource {
  Lifecycle getLifecycle();
}
