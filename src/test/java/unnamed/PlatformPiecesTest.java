/*
 * Exercises platform pieces, each wrapped in an UpdateHandler built from one constructor argument,
 * on a Robolectric Activity that is fully set up. The pieces are clipboard reading, system UI
 * flags and modes, haptics, mouse cursors, localized strings, renderer swapping, image-picker
 * preferences, network transport names, a scope stack and plugin channels. Each test builds its
 * own handler over the shared activity and checks results through framework state such as decor
 * visibility, shared preferences or Robolectric shadows.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.*;
import android.view.View;

import androidx.core.content.FileProvider;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public final class PlatformPiecesTest {
  /**
   * setup() drives the activity through creation to resumed, so its window, decor view, cache and
   * files directories, clipboard service and preferences are usable in every test.
   */
  final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  @Test
  public void clipboardTextFromTextOrContentUri() throws Exception {
    UpdateHandler platform = new UpdateHandler(0, new PlatformController(activity));
    ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
    // An empty clipboard gives null rather than an empty string.
    assertNull(platform.getClipboardText(null));
    clipboard.setPrimaryClip(ClipData.newPlainText("", "hello"));
    assertEquals("hello", platform.getClipboardText(ClipboardFormat.PLAIN_TEXT).toString());
    clipboard.setPrimaryClip(ClipData.newRawUri("", Uri.parse("https://www.app.example/x")));
    // An https URI clip gives null rather than the URI's text.
    assertNull(platform.getClipboardText(null));
    net.sytedor.app.AppHost.freshProcess();
    File text = new File(activity.getCacheDir(), "app_updates/clip.txt");
    text.getParentFile().mkdirs();
    Files.writeString(text.toPath(), "copied");
    // A content URI from the app's FileProvider authority is opened, and the file's text is
    // returned even with a null format.
    clipboard.setPrimaryClip(ClipData.newRawUri("", FileProvider.getUriForFile(activity, "net.sytedor.app.app_update_files", text)));
    assertEquals("copied", platform.getClipboardText(null).toString());
  }

  @Test
  public void systemUiFlagsModesAndHaptics() {
    PlatformController controller = new PlatformController(activity);
    UpdateHandler platform = new UpdateHandler(0, controller);
    View decor = activity.getWindow().getDecorView();
    // An empty overlay list and a list with both overlays each write their own visibility value to
    // the decor view.
    platform.setSystemUiFlags(new ArrayList<>());
    assertEquals(5894, decor.getSystemUiVisibility());
    platform.setSystemUiFlags(new ArrayList<>(List.of(SystemUiOverlay.TOP_OVERLAYS, SystemUiOverlay.BOTTOM_OVERLAYS)));
    assertEquals(1280, decor.getSystemUiVisibility());
    platform.setSystemUiMode(2);
    assertEquals(3846, decor.getSystemUiVisibility());
    // Mode 4 does not write a new flag value checked here. It turns edge-to-edge on, in both the
    // controller and the window's decorFitsSystemWindows.
    platform.setSystemUiMode(4);
    assertTrue(controller.edgeToEdgeEnabled && !activity.getWindow().decorFitsSystemWindows());
    // Leaving mode 4 for mode 1 must undo edge-to-edge on both the controller and the window, as
    // well as write mode 1's own visibility value.
    platform.setSystemUiMode(1);
    assertTrue(!controller.edgeToEdgeEnabled && activity.getWindow().decorFitsSystemWindows());
    assertEquals(1798, decor.getSystemUiVisibility());

    // Haptics go through the decor view. Flutter type 2 arrives as feedback constant 3, and type 7
    // as 17.
    platform.performHaptic(2);
    assertEquals(3, shadowOf(decor).lastHapticFeedbackPerformed());
    platform.performHaptic(7);
    assertEquals(17, shadowOf(decor).lastHapticFeedbackPerformed());
  }

  @Test
  public void cursorsAndLocalizedStrings() {
    HostView view = new HostView(activity);
    UpdateHandler cursors = new UpdateHandler(0, new MouseCursorHandler(view));
    // A known cursor name selects its own pointer icon type on the view.
    cursors.setCursorType("resizeUpLeft");
    assertEquals(1017, view.getPointerIcon().getType());
    // An unknown name does not throw; it falls back to type 1000.
    cursors.setCursorType("unknown");
    assertEquals(1000, view.getPointerIcon().getType());

    UpdateHandler strings = new UpdateHandler(0, new LocaleResources(activity));
    // Asking for the de_DE locale still gives the app name. A resource name that does not exist
    // gives null rather than throwing.
    assertEquals("Sytedor", strings.getLocalizedString("app_name", "de_DE"));
    assertNull(strings.getLocalizedString("no_such_string", null));
  }

  @Test
  public void rendererSwapAndDetach() {
    View view = new View(activity);
    SurfaceState surface = new SurfaceState(view, "listener");
    UpdateHandler handler = new UpdateHandler(0, surface);
    FlutterRenderer first = new FlutterRenderer();
    FlutterRenderer second = new FlutterRenderer();
    handler.setRenderer(first);
    handler.resumeRendering();
    // The display listener follows the renderer. After swapping and resuming, the first renderer
    // holds none and the second holds "listener".
    handler.setRenderer(second);
    handler.resumeRendering();
    assertEquals(List.of(Set.of(), Set.of("listener")), List.of(first.displayListeners, second.displayListeners));
    // Detaching hides the view at alpha 0, clears surface.renderer and takes the listener off the
    // renderer that was last attached.
    handler.detachRenderer();
    assertTrue(view.getAlpha() == 0 && surface.renderer == null && second.displayListeners.isEmpty());
  }

  @Test
  public void imagePickerPrefsKeepWhatNullLeaves() {
    UpdateHandler picker = new UpdateHandler(0, activity);
    // The second save passes null paths and a null code, which leave the stored ones in place;
    // only the message is replaced. The paths are stored as a string set, so their order is not
    // kept.
    picker.saveImagePickerResult(new ArrayList<>(List.of("/a.jpg", "/b.jpg")), "code", "message");
    picker.saveImagePickerResult(null, null, "later");
    SharedPreferences prefs = activity.getSharedPreferences("flutter_image_picker_shared_preference", 0);
    assertEquals(Map.of("flutter_image_picker_image_path", Set.of("/a.jpg", "/b.jpg"), "flutter_image_picker_error_code", "code",
        "flutter_image_picker_error_message", "later"), prefs.getAll());
    // Clearing removes every key in that preferences file, not just the three written above.
    picker.clearImagePickerPrefs();
    assertTrue(prefs.getAll().isEmpty());
  }

  @Test
  public void transportNames() {
    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
    // A fresh capabilities object has no capability and no transport, which is reported as "none".
    assertEquals(List.of("none"), UpdateHandler.getTransportNames(capabilities));
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    // Internet capability with no transport is reported as "other".
    assertEquals(List.of("other"), UpdateHandler.getTransportNames(capabilities));
    shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
    shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    // Wi-Fi comes before VPN even though VPN was added first, so getTransportNames fixes the
    // order, not the order the transports were added.
    assertEquals(List.of("wifi", "vpn"), UpdateHandler.getTransportNames(capabilities));
  }

  @Test
  public void scopeStack() throws Exception {
    UpdateHandler scopes = new UpdateHandler(25);
    // On an empty stack, checkScope(3) and assertDataComplete both pass.
    scopes.checkScope(3);
    scopes.assertDataComplete();
    ((ArrayDeque) scopes.target).push(-1L);
    scopes.checkScope(-1);
    // With -1 on top, only checkScope(-1) passes: 3 is rejected with IOException, and so is
    // assertDataComplete.
    assertThrows(IOException.class, () -> scopes.checkScope(3));
    assertThrows(IOException.class, scopes::assertDataComplete);
    ((ArrayDeque) scopes.target).push(7L);
    // getCurrentScope reads the value on top, 7, and position 3 then passes checkScope.
    assertEquals(7, scopes.getCurrentScope());
    scopes.checkScope(3);
  }

  @Test
  public void pluginChannelsAndDataStore() {
    ChannelMessenger messenger = new ChannelMessenger();
    List<Object> sent = new ArrayList<>();
    // The fake Dart side records the channel, then the message, and answers an empty list, which
    // the reply callback counts as success.
    messenger.dartListener = (channel, message) -> sent.add(channel) && sent.add(message) ? List.of() : null;
    new UpdateHandler(0, new PurchaseCallbackApi(messenger)).sendPurchasesUpdate(new BillingResponse(0), List.of("purchase"));
    // The message sent is a list whose first element is the PurchasesUpdate.
    PurchasesUpdate update = (PurchasesUpdate) ((List) sent.get(1)).get(0);
    assertEquals(List.of("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated", Map.of("responseCode", 0), List.of("purchase")),
        List.of(sent.get(0), update.billingResult, update.purchases));

    // Building with only a messenger registers a HandlerAdapter on flutter/platform_views_2 as a
    // side effect.
    new UpdateHandler(messenger);
    assertTrue(messenger.handlers.get("flutter/platform_views_2") instanceof HandlerAdapter);
    // The task's result is the datastore file for FlutterSharedPreferences under the activity's
    // files directory.
    assertEquals(new File(activity.getFilesDir(), "datastore/FlutterSharedPreferences.preferences_pb"), new PluginResultTask(activity, new SharedPreferencesOptions(), 3).invoke());
  }
}
