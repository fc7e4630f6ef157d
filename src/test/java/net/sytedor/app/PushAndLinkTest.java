/*
 * Checks MainActivity's push and app_link channels. The tests cover notification permission state,
 * and pending actions and links taken from launch and new intents. They also cover the settings
 * and disable calls, push state broadcasts, and reading the install referrer from a faked Play
 * Store service. Each pending value is handed out at most once, and a second take returns null.
 */
package net.sytedor.app;

import static net.sytedor.app.AppHost.callWith;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.os.*;
import android.provider.Settings;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public final class PushAndLinkTest {
  static final String PUSH = "net.sytedor.app/push";
  static final String LINK = "net.sytedor.app/app_link";

  /**
   * Builds an intent with the actionType and actionEntityId extras that the push channel reads.
   */
  static Intent action(String type, String entityId) {
    return new Intent().putExtra("actionType", type).putExtra("actionEntityId", entityId);
  }

  static Intent view(String url) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
  }

  @Test
  public void pushStateTellsWhetherNotificationsAreAllowed() throws Exception {
    MainActivity activity = AppHost.start(null).get();
    for (String method : new String[] {"getState", "requestPermission", "activateAuthorized"}) {
      // Before the permission is granted, asking for it does not change the reported state.
      assertEquals(Map.of("notificationsAllowed", false), callWith(activity, PUSH, method).value);
    }
    shadowOf(activity.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
    assertEquals(Map.of("notificationsAllowed", true), callWith(activity, PUSH, "getState").value);
  }

  @Test
  public void pendingActionIsHandedOutOnce() throws Exception {
    // Spaces around the type and the id are trimmed before the action is stored.
    ActivityController<MainActivity> controller = AppHost.start(action(" OPEN_MATCH ", " m1 "));
    MainActivity activity = controller.get();
    assertEquals(Map.of("type", "OPEN_MATCH", "entityId", "m1"), callWith(activity, PUSH, "takePendingAction").value);
    assertNull(callWith(activity, PUSH, "takePendingAction").value);
    // OPEN_MEMBERSHIP with a blank id is stored without an entityId, and the three intents after
    // it leave that pending action in place.
    controller.newIntent(action("OPEN_MEMBERSHIP", " "));
    controller.newIntent(action("OPEN_GAME_RECORD", ""));
    controller.newIntent(action("OPEN_SOMETHING", "x"));
    controller.newIntent(new Intent());
    assertEquals(Map.of("type", "OPEN_MEMBERSHIP"), callWith(activity, PUSH, "takePendingAction").value);
  }

  @Test
  public void pushSettingsDisableAndStateChanges() throws Exception {
    ActivityController<MainActivity> controller = AppHost.start(null);
    MainActivity activity = controller.get();
    callWith(activity, PUSH, "openSettings");
    // The notification settings intent carries the package as EXTRA_APP_PACKAGE.
    Intent settings = shadowOf(activity).getNextStartedActivity();
    assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS + " net.sytedor.app",
        settings.getAction() + " " + settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    NotificationManager notifications = activity.getSystemService(NotificationManager.class);
    // A notification is posted first so the test can show that disable removes one already shown.
    notifications.notify(7, new Notification.Builder(activity, "match").setSmallIcon(android.R.drawable.star_on).build());
    callWith(activity, PUSH, "disable");
    assertEquals(0, shadowOf(notifications).size());

    List<String> told = new ArrayList<>();
    activity.messenger.dartListener = (channel, message) -> told.add(channel + " " + message);
    // setPackage limits the broadcast to this app.
    Intent changed = new Intent("net.sytedor.app.PUSH_STATE_CHANGED").setPackage("net.sytedor.app");
    activity.sendBroadcast(changed);
    shadowOf(Looper.getMainLooper()).idle();
    // The state change reaches Dart as onPushStateChanged with no arguments.
    assertEquals(List.of(PUSH + " onPushStateChanged null"), told);
    // Once the activity is stopped it no longer forwards the broadcast, so the count stays at one.
    controller.pause().stop();
    activity.sendBroadcast(changed);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, told.size());
  }

  @Test
  public void appLinksAreHandedOutOnce() throws Exception {
    ActivityController<MainActivity> controller = AppHost.start(view("https://WWW.App.Example/i/abc"));
    MainActivity activity = controller.get();
    // The link comes back exactly as sent, host case included.
    assertEquals("https://WWW.App.Example/i/abc", callWith(activity, LINK, "takePendingInviteLink").value);
    // An invite link is not offered again as a plain pending link.
    assertNull(callWith(activity, LINK, "takePendingLink").value);
    controller.newIntent(view("https://www.app.example/match/1"));
    controller.newIntent(view("http://www.app.example/i/x"));
    controller.newIntent(view("https://other.example/i/x"));
    controller.newIntent(view("https://www.app.example/i/" + "x".repeat(2048)));
    assertNull(callWith(activity, LINK, "takePendingInviteLink").value);
    assertEquals("https://www.app.example/match/1", callWith(activity, LINK, "takePendingLink").value);
    assertNull(callWith(activity, LINK, "takePendingLink").value);
  }

  @Test
  public void installReferrerIsReadOnceFromThePlayStore() throws Exception {
    MainActivity activity = AppHost.start(null).get();
    // With no Play Store installed, the referrer is null.
    assertNull(callWith(activity, LINK, "takeInstallReferrer").value);

    // The Play Store's part: its package and its bound referrer service.
    PackageInfo store = new PackageInfo();
    store.packageName = "com.android.vending";
    store.setLongVersionCode(90000000);
    shadowOf(activity.getPackageManager()).installPackage(store);
    ComponentName service = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
    Intent bind = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service);
    ResolveInfo resolved = new ResolveInfo();
    resolved.serviceInfo = new ServiceInfo();
    resolved.serviceInfo.packageName = service.getPackageName();
    resolved.serviceInfo.name = service.getClassName();
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(bind, resolved);
    // Binding the referrer intent yields this stub, which answers with a referrer built from the
    // requesting package name.
    shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, service,
        new IGetInstallReferrerService.Stub() {
          @Override
          public Bundle c(Bundle request) {
            Bundle details = new Bundle();
            details.putString("install_referrer", "utm_source=" + request.getString("package_name"));
            return details;
          }
        });
    // The first take reads through the service, and the second finds the referrer already handed
    // out.
    assertEquals("utm_source=net.sytedor.app", callWith(activity, LINK, "takeInstallReferrer").value);
    assertNull(callWith(activity, LINK, "takeInstallReferrer").value);
  }
}
