// Stand-in for the in_app_purchase plugin's PlatformPurchasesResponse message.
package unnamed;

import java.util.List;

public final class PurchasesUpdate {
  public final Object billingResult;
  public final List purchases;

  public PurchasesUpdate(Object billingResult, List purchases) {
    this.billingResult = billingResult;
    this.purchases = purchases;
  }
}
