/*
 * Receives the install-referrer service's connection outcome and passes one answer per callback to
 * MainActivity.postToUiThread, along with the holder, the result sink and the client. A successful
 * connection yields the referrer string and records a read flag in preferences; any other response
 * code, a failed read or a disconnect passes null instead.
 */
package unnamed;

import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import net.sytedor.app.MainActivity;

// Reads the install referrer once the service is connected; every other outcome replies null.
public final class ReferrerListener implements InstallReferrerStateListener {
  public final InstallReferrerClient client;
  public final SharedPreferences prefs;
  public final MainActivity activity;
  public final ResultHolder holder;
  public final MethodResultSink result;

  public ReferrerListener(InstallReferrerClient client, SharedPreferences prefs, MainActivity activity, ResultHolder holder, MethodResultSink result) {
    this.client = client;
    this.prefs = prefs;
    this.activity = activity;
    this.holder = holder;
    this.result = result;
  }

  @Override
  public void onInstallReferrerSetupFinished(int responseCode) {
    String referrer = null;
    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
      try {
        referrer = client.getInstallReferrer().getInstallReferrer();
        // The flag is written only after the referrer was read, so a failed read leaves it unset;
        // apply saves it asynchronously.
        prefs.edit().putBoolean("read", true).apply();
      } catch (Exception e) {
        // Any exception from the read becomes a null referrer instead of escaping the callback, so
        // a reply is still posted.
        referrer = null;
      }
    }
    MainActivity.postToUiThread(activity, holder, result, client, referrer);
  }

  @Override
  public void onInstallReferrerServiceDisconnected() {
    MainActivity.postToUiThread(activity, holder, result, client, null);
  }
}
