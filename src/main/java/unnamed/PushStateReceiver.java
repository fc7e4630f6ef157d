/*
 * Broadcast receiver that turns any received intent, whatever it holds, into an onPushStateChanged
 * call with no arguments, sent on the activity's messenger and push channel name.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.sytedor.app.MainActivity;

// Tells the Dart side over the push channel that the push state changed.
public final class PushStateReceiver extends BroadcastReceiver {
  public final MainActivity activity;
  public final int kind;

  public PushStateReceiver(MainActivity activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    new MethodChannelWrapper(activity.messenger, activity.pushChannelName).invokeMethod("onPushStateChanged", null);
  }
}
