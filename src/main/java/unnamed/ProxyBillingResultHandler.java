/*
 * Handles a launcher result for one of two flows chosen by resultKind: 0 for the external offer
 * dialog, and any other value for subscription management. Both branches read the billing response
 * code from the returned intent. If the activity holds a receiver for that flow, the code and the
 * intent's extras are sent to it. A warning is logged unless both codes report success, and the
 * activity then finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.ResultReceiver;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.ProxyBillingActivityV2;

// Forwards a launcher result of ProxyBillingActivityV2 to the matching result receiver and closes the activity.
public final class ProxyBillingResultHandler implements ResultCallback {
  public final ProxyBillingActivityV2 activity;
  public final int resultKind;

  public ProxyBillingResultHandler(ProxyBillingActivityV2 activity, int resultKind) {
    this.resultKind = resultKind;
    this.activity = activity;
  }

  @Override
  public void onResult(Object result) {
    // default is written first but matches only values other than 0.
    switch (resultKind) {
      default:
        LauncherResult subsManagementResult = (LauncherResult) result;
        Intent data = subsManagementResult.data;
        int billingResponseCode =
            BillingLogger.getBillingResultFromIntent(data, "ProxyBillingActivityV2").responseCode;
        ResultReceiver subsManagementListener = activity.L;
        if (subsManagementListener != null) {
          // When the launcher returned no intent, the receiver gets the response code with null
          // extras.
          subsManagementListener.send(billingResponseCode, data != null ? data.getExtras() : null);
        }
        int subsManagementResultCode = subsManagementResult.resultCode;
        // Warns if either code is off. For example, backing out gives a result code other than
        // RESULT_OK and logs a warning even when the billing code is OK.
        if (Activity.RESULT_OK != subsManagementResultCode
            || billingResponseCode != BillingResponseCode.OK) {
          BillingLogger.logWarn(
              "ProxyBillingActivityV2",
              "Subscription management action finished with resultCode: "
                  + subsManagementResultCode
                  + " and billing's responseCode: "
                  + billingResponseCode);
        }
        // The activity finishes whether or not the flow succeeded and whether or not a receiver
        // was set.
        activity.finish();
        break;
      case 0:
        LauncherResult externalOfferResult = (LauncherResult) result;
        Intent externalOfferData = externalOfferResult.data;
        int externalOfferBillingResponseCode =
            BillingLogger.getBillingResultFromIntent(externalOfferData, "ProxyBillingActivityV2").responseCode;
        // Mirrors the default branch but reads the activity's other receiver field and logs a
        // message naming the external offer dialog.
        ResultReceiver externalOfferListener = activity.H;
        if (externalOfferListener != null) {
          externalOfferListener.send(
              externalOfferBillingResponseCode,
              externalOfferData != null ? externalOfferData.getExtras() : null);
        }
        int externalOfferResultCode = externalOfferResult.resultCode;
        if (Activity.RESULT_OK != externalOfferResultCode
            || externalOfferBillingResponseCode != BillingResponseCode.OK) {
          BillingLogger.logWarn(
              "ProxyBillingActivityV2",
              "External offer dialog finished with resultCode: "
                  + externalOfferResultCode
                  + " and billing's responseCode: "
                  + externalOfferBillingResponseCode);
        }
        activity.finish();
        break;
    }
  }
}
