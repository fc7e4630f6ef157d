/*
 * Drives LifecycleBoundObserver through a fake lifecycle by setting its state and firing a
 * state-change callback. A counting host records onActive and onInactive calls. The binding
 * records each delivered value and, on its second delivery, pushes the owner back to CREATED,
 * which checks that the observer handles a state change made during dispatch. At the end DESTROYED
 * must unregister the observer from both the host and the lifecycle.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class LifecycleBoundObserverTest {
  int active;
  int inactive;
  List<Object> seen = new ArrayList<>();
  LifecycleHost host = new LifecycleHost() {
    @Override public void onActive() { active++; }
    @Override public void onInactive() { inactive++; }
  };
  Lifecycle lc = new Lifecycle();
  LifecycleSource owner = () -> lc;
  // The second delivery moves the owner back to CREATED during the callback.
  ObserverBinding binding = v -> {
    seen.add(v);
    if (seen.size() == 2) lc.state = LifecycleState.CREATED;
  };
  LifecycleBoundObserver o = new LifecycleBoundObserver(host, owner, binding);

  /**
   * Always fires ON_START whatever the state, so the expected counts below depend on the observer
   * reading lc.state rather than the event.
   */
  void to(LifecycleState s) {
    lc.state = s;
    o.onStateChanged(owner, LifecycleEvent.ON_START);
  }

  @Test
  public void followsOwnerLifecycle() {
    host.value = "v";
    host.observers.put(binding, o);
    lc.observers.add(o);
    to(LifecycleState.CREATED);
    assertEquals(0, host.activeCount);
    to(LifecycleState.STARTED);
    assertEquals(1, host.activeCount);
    // STARTED already made the observer active. After RESUMED, only one activation and one
    // delivery of "v" have happened, so STARTED to RESUMED changes nothing.
    to(LifecycleState.RESUMED);
    assertEquals(1, active);
    assertEquals(List.of("v"), seen);
    to(LifecycleState.CREATED);
    assertEquals(0, host.activeCount);
    assertEquals(1, inactive);
    // Reactivation calls onActive and delivers "v" again. That second delivery drops lc to
    // CREATED, so the observer ends inactive with a second onInactive.
    to(LifecycleState.RESUMED);
    assertEquals(0, host.activeCount);
    assertEquals(2, inactive);
    to(LifecycleState.RESUMED);
    // The RESUMED step above made the third activation; DESTROYED then deactivates the observer
    // and unregisters it everywhere.
    to(LifecycleState.DESTROYED);
    assertEquals(0, host.activeCount);
    assertEquals(3, active);
    assertEquals(3, inactive);
    assertTrue(host.observers.isEmpty());
    assertTrue(lc.observers.isEmpty());
    // onEvent is true only for the same owner object it was built with; a new lambda returning the
    // same lifecycle gives false.
    assertTrue(o.onEvent(owner));
    assertFalse(o.onEvent(() -> lc));
  }
}
