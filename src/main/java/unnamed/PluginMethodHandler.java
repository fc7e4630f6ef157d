/*
 * Answers method-channel calls for MainActivity, choosing one set of methods by a handler id fixed
 * at construction: 0 device eligibility, 1 atomic journal writes, 2 inspect, rectify and decode
 * tasks plus app settings, 3 distribution info and app updates, 4 push notifications, and any
 * other id pending links and install referrer. Most groups catch exceptions and turn them into
 * result.error with a group-specific code and the exception message. Several methods hand result
 * to activity code or a listener, which then sends the reply.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.android.installreferrer.api.InstallReferrerClient;

import net.sytedor.app.MainActivity;

// Handles platform channel calls for MainActivity; the handler id selects the channel.
public final class PluginMethodHandler implements RequestHandler {
  public final MainActivity activity;
  public final int handlerId;

  public PluginMethodHandler(MainActivity activity, int handlerId) {
    this.handlerId = handlerId;
    this.activity = activity;
  }

  @Override
  public void handleRequest(MethodCallData methodCallData, MethodResultSink result) {
    // A handlerId with no case of its own falls to the default, which serves the link and referrer
    // methods.
    switch (handlerId) {
      case 3:
        try {
          String method = methodCallData.method;
          if (method.equals("getDistributionInfo")) {
            result.success(activity.getAppInfo());
          } else if (activity.appUpdateHandler == null
              || !activity.appUpdateHandler.handleMethodCall(methodCallData, result)) {
            // Reached when no update handler exists or the handler declines the call by returning
            // false.
            result.notImplemented();
          }
        } catch (Exception e) {
          // Any exception, including one thrown by the update handler, becomes an error that
          // carries its message.
          result.error("APP_UPDATE_NATIVE_ERROR", e.getMessage(), null);
        }
        break;

      case 1:
        try {
          String method = methodCallData.method;
          if (method.equals("atomicCommit")) {
            // Arguments are cast without checks, so a value of the wrong type throws
            // ClassCastException and is reported as AI_PRACTICE_JOURNAL_COMMIT_FAILED.
            activity.writeJournalFile(
                (String) methodCallData.argument("directory"),
                (String) methodCallData.argument("temporaryName"),
                (String) methodCallData.argument("targetName"),
                (byte[]) methodCallData.argument("bytes"),
                (String) methodCallData.argument("faultPoint"));
            // True is sent only after writeJournalFile returns without throwing.
            result.success(true);
          } else {
            result.notImplemented();
          }
        } catch (Exception e) {
          result.error("AI_PRACTICE_JOURNAL_COMMIT_FAILED", e.getMessage(), null);
        }
        break;

      case 0:
        try {
          String method = methodCallData.method;
          if (method.equals("getEligibilityState")) {
            result.success(activity.getDeviceInfo());
          } else {
            result.notImplemented();
          }
        } catch (Exception e) {
          result.error("AI_PRACTICE_DEVICE_ERROR", e.getMessage(), null);
        }
        break;

      case 2:
        switch (methodCallData.method) {
          case "inspect": {
            // Each task gets the call and a mode number (inspect 0, decode 1, rectify 2) and runs
            // on the activity's executor. TaskRunnable receives result, so the reply is left to it
            // and is not sent here.
            PluginResultTask inspectTask = new PluginResultTask(activity, methodCallData, 0);
            activity.executor.execute(new TaskRunnable(inspectTask, activity, result));
            break;
          }
          case "rectify": {
            PluginResultTask rectifyTask = new PluginResultTask(activity, methodCallData, 2);
            activity.executor.execute(new TaskRunnable(rectifyTask, activity, result));
            break;
          }
          case "decode": {
            PluginResultTask decodeTask = new PluginResultTask(activity, methodCallData, 1);
            activity.executor.execute(new TaskRunnable(decodeTask, activity, result));
            break;
          }
          case "openSettings":
            // Opens the system app-details screen for this app's package, given as a package: URI,
            // and replies null at once.
            Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(settingsIntent);
            result.success(null);
            break;
          default:
            result.notImplemented();
            break;
        }
        break;

      case 4:
        try {
          String method = methodCallData.method;
          switch (method) {
            case "getState":
              // getState, requestPermission and activateAuthorized all pass result to
              // requestPushRegistration, which sends the reply; only requestPermission calls
              // engineLazy.get() first.
              activity.requestPushRegistration(result);
              break;

            case "requestPermission":
              activity.engineLazy.get();
              activity.requestPushRegistration(result);
              break;

            case "activateAuthorized":
              activity.requestPushRegistration(result);
              break;

            case "takePendingAction":
              // The pending action is returned once and then cleared, so a second call gets null.
              result.success(activity.pendingAction);
              activity.pendingAction = null;
              break;

            case "openSettings":
              Intent notifIntent = new Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
              notifIntent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
              activity.startActivity(notifIntent);
              result.success(null);
              break;

            case "disable":
              // Cancels all of this app's notifications before replying null.
              NotificationManagerCompat.from(activity).cancelAll();
              activity.engineLazy.get();
              result.success(null);
              break;

            default:
              result.notImplemented();
              break;
          }
        } catch (Exception e) {
          result.error("APP_PUSH_NATIVE_ERROR", e.getMessage(), null);
        }
        break;

      default:
        String method = methodCallData.method;
        // Branches on the method's hash first, and each branch then confirms the exact name with
        // equals. A name whose hash matches but whose text differs falls through to
        // notImplemented.
        int hashCode = method.hashCode();
        if (hashCode != -1886699693) {
          if (hashCode != -1408158934) {
            if (hashCode == -801045037 && method.equals("takePendingInviteLink")) {
              String url = activity.pendingUrl;
              boolean isInviteLink = false;

              if (url != null) {
                try {
                  String path = Uri.parse(url).getPath();
                  if (path != null) {
                    // Only a path starting with /i/ counts; a URL that fails to parse or has no
                    // path is not treated as an invite.
                    isInviteLink = path.startsWith("/i/");
                  }
                } catch (Exception e) {
                  isInviteLink = false;
                }
              }

              // Example: a pending URL with path /i/abc is returned and cleared. A URL with path
              // /x stays pending and the reply is null, so takePendingLink can still take it.
              if (isInviteLink) {
                activity.pendingUrl = null;
                result.success(url);
              } else {
                result.success(null);
              }
              return;
            }
          } else if (method.equals("takePendingLink")) {
            // Returns whatever URL is pending, possibly null, and clears it whether or not it is
            // an invite.
            result.success(activity.pendingUrl);
            activity.pendingUrl = null;
            return;
          }
        } else if (method.equals("takeInstallReferrer")) {
          SharedPreferences prefs = activity.getSharedPreferences("sytedor_install_referrer", Context.MODE_PRIVATE);
          // Once the read flag is stored in these preferences, calls reply null without
          // connecting.
          if (prefs.getBoolean("read", false)) {
            result.success(null);
            return;
          }

          InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(activity).build();
          ResultHolder resultHolder = new ResultHolder();
          try {
            // The listener gets the client, preferences, holder and result, and the reply is left
            // to it.
            referrerClient.startConnection(new ReferrerListener(referrerClient, prefs, activity, resultHolder, result));
          } catch (Exception e) {
            // If startConnection throws, postToUiThread gets the same holder, result and client,
            // with null as its last argument.
            MainActivity.postToUiThread(activity, resultHolder, result, referrerClient, null);
          }
          return;
        }
        result.notImplemented();
        break;
    }
  }
}
