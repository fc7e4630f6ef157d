// Stand-in for Play Billing's BillingClient: only the OK response code.
package com.android.billingclient.api;

public class BillingClient {
  public interface BillingResponseCode {
    int OK = 0;
  }
}
