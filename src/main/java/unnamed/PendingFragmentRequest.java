package unnamed;

// A permission request a fragment launched and awaits the result of.
public final class PendingFragmentRequest {
  public final String fragmentId;

  public PendingFragmentRequest(String fragmentId) {
    this.fragmentId = fragmentId;
  }
}
