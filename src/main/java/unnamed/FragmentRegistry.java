/*
 * Both fields are final and created eagerly, so neither is ever null; each queued request names
 * its fragment by an id that store can resolve.
 */
package unnamed;

import java.util.ArrayDeque;

// The fragment manager's pending permission requests, oldest first, and its fragments.
public final class FragmentRegistry {
  public final ArrayDeque<PendingFragmentRequest> pendingRequests = new ArrayDeque<>();
  public final FragmentStore store = new FragmentStore();
}
