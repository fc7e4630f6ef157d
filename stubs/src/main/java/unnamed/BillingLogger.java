// Stand-in for Play Billing's internal helper that reads billing results from intents and logs.
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class BillingLogger {
  // As Play Billing: no intent or no extras is ERROR (6); a missing code is taken as OK (0).
  public static BillingResponse getBillingResultFromIntent(Intent intent, String tag) {
    Bundle extras = intent == null ? null : intent.getExtras();
    return new BillingResponse(extras == null ? 6 : extras.getInt("RESPONSE_CODE"));
  }

  public static void logWarn(String tag, String msg) {
    Log.w(tag, msg);
  }
}
