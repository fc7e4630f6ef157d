/*
 * Immutable record pairing a fragment id, the key FragmentStore uses for fragments, with the
 * request's code.
 */
package unnamed;

// A permission request a fragment launched and awaits the result of.
public final class PendingFragmentRequest {
  public final String fragmentId;
  public final int requestCode;

  public PendingFragmentRequest(String fragmentId, int requestCode) {
    this.fragmentId = fragmentId;
    this.requestCode = requestCode;
  }
}
