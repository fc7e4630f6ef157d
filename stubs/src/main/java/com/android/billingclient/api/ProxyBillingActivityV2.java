// Stand-in for Play Billing's ProxyBillingActivityV2: the activity holding the result receivers of its flows.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
  public ResultReceiver H;
  public ResultReceiver J;
  public ResultReceiver L;
}
