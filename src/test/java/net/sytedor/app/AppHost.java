/*
 * Drives MainActivity the way the Dart side would, both for tests and as a scripted runner. start
 * prepares a fresh process and builds the activity. call hands a MethodCallData to the activity's
 * messenger with a Reply as the sink, then pumps the main looper until that reply is done.
 * fromJson turns parsed JSON into the maps, lists and byte arrays the channels take, and the other
 * test classes reuse start, call and callWith.
 */
package net.sytedor.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.*;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import unnamed.MethodCallData;
import unnamed.MethodResultSink;

/**
 * The launcher: starts MainActivity under Robolectric, the Android host, and plays the Dart side.
 * It sends each line of the calls file (system property apphost.calls) as a method call and
 * prints the reply. A line {"file": …, "bytes": …} writes a file, {"broadcast": action} sends the
 * app a broadcast. $FILES and $CACHE stand for the app's folders. Properties apphost.link,
 * apphost.actionType and apphost.actionEntityId go into the launch intent.
 */
@RunWith(RobolectricTestRunner.class)
public final class AppHost {
  @Test
  public void run() throws Exception {
    Intent intent = new Intent();
    // Without apphost.link the intent gets no action and no data, so no link is offered to the
    // app.
    if (System.getProperty("apphost.link") != null) {
      intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(System.getProperty("apphost.link")));
    }
    // A property that is not set puts a null extra.
    intent.putExtra("actionType", System.getProperty("apphost.actionType"));
    intent.putExtra("actionEntityId", System.getProperty("apphost.actionEntityId"));
    MainActivity activity = start(intent).get();
    // Messages the app sends to Dart are printed, and the listener answers each with an empty
    // list.
    activity.messenger.dartListener = (channel, message) -> {
      System.out.println("to Dart on " + channel + ": " + message);
      return new ArrayList<>();
    };
    for (String line : Files.readAllLines(Paths.get(System.getProperty("apphost.calls")))) {
      // The placeholders are replaced in the raw line before parsing, so they work inside any JSON
      // string.
      JSONObject call = new JSONObject(line.replace("$FILES", activity.getFilesDir().getPath())
          .replace("$CACHE", activity.getCacheDir().getPath()));
      if (call.has("broadcast")) {
        activity.sendBroadcast(new Intent(call.getString("broadcast")).setPackage("net.sytedor.app"));
        // Idling the main looper lets the registered receivers run before the next line is read.
        shadowOf(Looper.getMainLooper()).idle();
        continue;
      }
      if (call.has("file")) {
        Path file = Paths.get(call.getString("file"));
        Files.createDirectories(file.getParent());
        // The bytes value must be a "base64:" string, because only that form becomes a byte array.
        Files.write(file, (byte[]) fromJson(call.get("bytes")));
        continue;
      }
      Object arguments = call.has("arguments") ? fromJson(call.get("arguments")) : null;
      Reply reply = call(activity, call.getString("channel"), call.getString("method"), arguments);
      System.out.println(call.getString("channel") + " " + call.getString("method") + " -> " + reply);
    }
  }

  /** Starts MainActivity with the launch intent, as the system does. */
  public static ActivityController<MainActivity> start(Intent intent) throws Exception {
    // Runs before the activity is built, so no FileProvider roots carry over from an earlier test.
    freshProcess();
    // The system's record of who installed the app, as the package installer leaves it.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .setInstallSourceInfo("net.sytedor.app", null, "com.google.android.packageinstaller");
    // setup() drives the activity through create, start and resume, and makes it visible.
    return Robolectric.buildActivity(MainActivity.class, intent).setup();
  }

  /** A new app process: Robolectric keeps FileProvider's folder roots across tests. */
  public static void freshProcess() throws Exception {
    // sCache is a private static field, so it is reached by reflection and then cleared whole.
    Field roots = FileProvider.class.getDeclaredField("sCache");
    roots.setAccessible(true);
    ((Map) roots.get(null)).clear();
  }

  /** A call with the arguments map key, value, key, value... */
  public static Reply callWith(MainActivity activity, String channel, String method, Object... keyValues) throws Exception {
    Map<String, Object> arguments = new HashMap<>();
    // Arguments are read in pairs, so an odd count throws on the missing value.
    for (int index = 0; index < keyValues.length; index += 2) {
      arguments.put((String) keyValues[index], keyValues[index + 1]);
    }
    return call(activity, channel, method, arguments);
  }

  /** Sends a call as the Dart side does; waits for the reply. */
  public static Reply call(MainActivity activity, String channel, String method, Object arguments) throws Exception {
    Reply reply = new Reply();
    activity.messenger.invokeFromDart(channel, new MethodCallData(method, arguments), reply);
    // Up to 4000 rounds of idling and 5 ms sleeps give background work about 20 seconds. After
    // that the Reply is returned undone and prints "no reply".
    for (int wait = 0; !reply.done && wait < 4000; wait++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (!reply.done) {
        Thread.sleep(5);
      }
    }
    return reply;
  }

  /**
   * Converts recursively: objects become HashMaps, arrays become ArrayLists, "base64:" strings
   * become decoded bytes, JSONObject.NULL becomes null, and other values pass through unchanged.
   */
  static Object fromJson(Object value) throws Exception {
    if (value instanceof JSONObject) {
      Map<String, Object> map = new HashMap<>();
      for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
        String key = keys.next();
        map.put(key, fromJson(((JSONObject) value).get(key)));
      }
      return map;
    }
    if (value instanceof JSONArray) {
      List<Object> list = new ArrayList<>();
      for (int index = 0; index < ((JSONArray) value).length(); index++) {
        list.add(fromJson(((JSONArray) value).get(index)));
      }
      return list;
    }
    if (value instanceof String && ((String) value).startsWith("base64:")) {
      // The prefix is seven characters long, so substring(7) leaves only the Base64 text.
      return Base64.getDecoder().decode(((String) value).substring(7));
    }
    return value == JSONObject.NULL ? null : value;
  }

  /** The reply of one call. */
  public static final class Reply implements MethodResultSink {
    /**
     * Whichever callback arrives sets done, and value or failure keeps what that callback carried.
     */
    public boolean done;
    public Object value;
    public String failure;

    @Override
    public void success(Object result) {
      value = result;
      done = true;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
      failure = "error " + errorCode + ": " + errorMessage;
      done = true;
    }

    @Override
    public void notImplemented() {
      failure = "not implemented";
      done = true;
    }

    @Override
    public String toString() {
      // An error or notImplemented prints as its failure text, and a success prints its value
      // wrapped as JSON, for example "success true".
      return !done ? "no reply" : failure != null ? failure : "success " + JSONObject.wrap(value);
    }
  }
}
