// Stand-in for Play Billing's BillingResult.
package unnamed;

public final class BillingResponse {
  public final int responseCode;

  public BillingResponse(int responseCode) {
    this.responseCode = responseCode;
  }
}
