/*
 * Checks MainActivity's journal, photo codec and device channels through AppHost, along with the
 * activity's orientation lock and shutdown. Each test starts a fresh activity with no launch
 * intent, sends calls with callWith and compares the Reply text. Photo replies that carry a PNG
 * are decoded so the image size and middle pixel can be compared too. Helper methods write JPEG
 * files into the cache folder and can tag them with an EXIF orientation.
 */
package net.sytedor.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.*;
import android.media.ExifInterface;
import android.provider.Settings;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public final class DevicePhotoJournalTest {
  static final String NAME = "0123456789ABCDEFGHJKMNPQRS";
  /**
   * The prefix AppHost.Reply prints for this channel's errors.
   */
  static final String REFUSED = "error PHOTO_IMAGE_CODEC_ERROR: ";
  ActivityController<MainActivity> controller;
  MainActivity activity;

  @Before
  public void start() throws Exception {
    controller = AppHost.start(null);
    activity = controller.get();
  }

  String commit(String directory, String temporaryName, String targetName, byte[] bytes, String faultPoint) throws Exception {
    return AppHost.callWith(activity, "net.sytedor.app/ai_practice_journal", "atomicCommit", "directory", directory,
        "temporaryName", temporaryName, "targetName", targetName, "bytes", bytes, "faultPoint", faultPoint).toString();
  }

  // The reply of a photo call; a PNG in it shows as its size and middle colour.
  String photo(String method, Object... arguments) throws Exception {
    AppHost.Reply reply = AppHost.callWith(activity, "net.sytedor.app/photo_image_codec", method, arguments);
    if (reply.value instanceof Map && ((Map) reply.value).containsKey("bytes")) {
      // Removing the bytes leaves only the other keys in the printed map.
      byte[] png = (byte[]) ((Map) reply.value).remove("bytes");
      Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
      // getPixel returns the ARGB int, so opaque white prints as -1.
      return bitmap.getWidth() + "x" + bitmap.getHeight() + " " + bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) + " " + reply;
    }
    return reply.toString();
  }

  static byte[] encode(Bitmap bitmap, Bitmap.CompressFormat format) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(format, 90, out);
    return out.toByteArray();
  }

  String cached(String name, byte[] bytes, int orientation) throws Exception {
    File file = new File(activity.getCacheDir(), name);
    Files.write(file.toPath(), bytes);
    // Zero writes no EXIF tag at all.
    if (orientation > 0) {
      ExifInterface exif = new ExifInterface(file);
      exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
      exif.saveAttributes();
    }
    return file.getPath();
  }

  String jpeg(String name) throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.WHITE);
    // A 40x20 white image tagged with orientation 6, which the inspect test reads back.
    return cached(name, encode(bitmap, Bitmap.CompressFormat.JPEG), 6);
  }

  @Test
  public void eligibilityStateIsTheDeviceInfo() throws Exception {
    Map state = (Map) AppHost.callWith(activity, "net.sytedor.app/ai_practice_device", "getEligibilityState").value;
    // Both the keys and their order must match exactly.
    assertEquals("[supported, supportedAbis, powerSaveMode, thermalStatus, availableMemoryBytes, lowMemory, sdkInt]", state.keySet().toString());
    // The test expects a supported device reporting SDK 35.
    assertEquals(List.of(true, 35), List.of(state.get("supported"), state.get("sdkInt")));
  }

  @Test
  public void atomicCommitWritesTheTargetAndKeepsItsRules() throws Exception {
    File directory = new File(activity.getFilesDir(), "journal");
    byte[] bytes = {1, 2, 3};
    // A commit leaves the bytes in the target and no temporary file behind.
    assertEquals("success true", commit(directory.getPath(), NAME + ".next", NAME + ".journal", bytes, null));
    assertArrayEquals(bytes, Files.readAllBytes(new File(directory, NAME + ".journal").toPath()));
    assertFalse(new File(directory, NAME + ".next").exists());
    // The account folder is named by 64 hex characters, and pins.json names are accepted there.
    String account = new File(activity.getFilesDir(), "ai_training/accounts/" + "0a".repeat(32)).getPath();
    assertEquals("success true", commit(account, "pins.json.tmp", "pins.json", bytes, null));

    String failed = "error AI_PRACTICE_JOURNAL_COMMIT_FAILED: ";
    // Each refusal breaks one rule. The folder climbs out of files. pins.json.tmp is given as the
    // temporary name in the journal folder. An I-bearing variant of NAME is given as the target.
    // The bytes are null. A fault point is given at all.
    assertEquals(List.of(failed + "journal directory is outside app files", failed + "invalid temporary name", failed + "invalid target name",
            failed + "bytes are required", failed + "fault injection is debug-only"),
        List.of(commit(directory + "/../../cache", NAME, NAME, bytes, null), commit(directory.getPath(), "pins.json.tmp", NAME, bytes, null),
            commit(account, NAME, NAME.replace('0', 'I'), bytes, null), commit(account, NAME, NAME, null, null),
            commit(account, NAME, NAME, bytes, "beforeRename")));
  }

  @Test
  public void inspectReadsFormatSizeAndOrientation() throws Exception {
    String path = jpeg("a.jpg");
    assertEquals("success {\"format\":\"JPEG\",\"width\":40,\"height\":20,\"orientation\":6}", photo("inspect", "path", path));

    try (RandomAccessFile large = new RandomAccessFile(cached("large.jpg", new byte[1], 0), "rw")) {
      // 20 * 1024 * 1024 + 1 is 20971521 bytes, one byte past 20 MiB, and the file is refused for
      // its size.
      large.setLength(20 * 1024 * 1024 + 1);
    }
    // A real WebP file, refused for its format and not its size.
    String webp = cached("a.webp", encode(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.WEBP), 0);
    assertEquals(List.of(REFUSED + "photo path is outside app cache", REFUSED + "photo size is invalid", REFUSED + "image format is unsupported"),
        List.of(photo("inspect", "path", activity.getFilesDir() + "/a.jpg"), photo("inspect", "path", activity.getCacheDir() + "/large.jpg"),
            photo("inspect", "path", webp)));
  }

  @Test
  public void decodeSamplesTurnsAndScales() throws Exception {
    String path = jpeg("b.jpg");
    // Orientation 6 turns the 40x20 image into 20x40, and scaling the long edge to 8 gives 4x8
    // with a white middle that prints -1. The call is refused when the limit is left out, when
    // 8193 is asked for, or when orientation 1 is claimed for a file tagged 6.
    assertEquals(List.of("4x8 -1 success {\"width\":4,\"height\":8,\"orientationNormalized\":true}", REFUSED + "maximumLongEdge is required", REFUSED + "maximumLongEdge is invalid",
            REFUSED + "orientation changed"),
        List.of(photo("decode", "path", path, "maximumLongEdge", 8, "orientation", 6), photo("decode", "path", path, "orientation", 6),
            photo("decode", "path", path, "maximumLongEdge", 8193, "orientation", 6),
            photo("decode", "path", path, "maximumLongEdge", 8, "orientation", 1)));
  }

  String rectify(byte[] bytes, int width, List quad, int outputSize) throws Exception {
    // Height is always given as 100, so the width argument alone changes the claimed size.
    return photo("rectify", "bytes", bytes, "width", width, "height", 100, "quad", quad, "outputSize", outputSize);
  }

  @Test
  public void rectifyDrawsTheQuadIntoASquare() throws Exception {
    Bitmap source = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    source.eraseColor(Color.RED);
    byte[] bytes = encode(source, Bitmap.CompressFormat.PNG);
    List<Integer> whole = List.of(0, 0, 100, 0, 100, 100, 0, 100);
    // The inner square of a red image, drawn into 64x64, still has a red middle.
    assertEquals("64x64 " + Color.RED + " success {\"width\":64,\"height\":64}", rectify(bytes, 100, List.of(10, 10, 90, 10, 90, 90, 10, 90), 64));
    // Six numbers make only three points.
    assertEquals(REFUSED + "quad must contain four points", rectify(bytes, 100, whole.subList(0, 6), 64));
    // x = 101 lies past the 100-pixel width.
    assertEquals(REFUSED + "quad point is outside the image", rectify(bytes, 100, List.of(0, 0, 101, 0, 100, 100, 0, 100), 64));
    // Going (0,0), (100,100), (100,0), (0,100) makes the edges cross.
    assertEquals(REFUSED + "quad must be convex and non-self-intersecting", rectify(bytes, 100, List.of(0, 0, 100, 100, 100, 0, 0, 100), 64));
    // A 10x10 square, with area 100, is below the minimum.
    assertEquals(REFUSED + "quad area is too small", rectify(bytes, 100, List.of(0, 0, 10, 0, 10, 10, 0, 10), 64));
    // Claiming width 50 for a 100-pixel PNG is refused.
    assertEquals(REFUSED + "normalized image dimensions changed", rectify(bytes, 50, whole, 64));
    // 63 is refused, while 64 was accepted above.
    assertEquals(REFUSED + "outputSize is invalid", rectify(bytes, 100, whole, 63));
  }

  @Test
  public void photoSettingsUnknownMethodsAndActivityLife() throws Exception {
    photo("openSettings");
    Intent settings = shadowOf(activity).getNextStartedActivity();
    // The settings intent names the app through a package: URI.
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:net.sytedor.app", settings.getAction() + " " + settings.getDataString());
    // Every channel answers an unknown method with notImplemented.
    for (String channel : List.of("ai_practice_journal", "photo_image_codec", "ai_practice_device", "update", "push", "app_link")) {
      assertEquals("not implemented", AppHost.callWith(activity, "net.sytedor.app/" + channel, "noSuchMethod").toString());
    }

    // 1 is SCREEN_ORIENTATION_PORTRAIT, the lock used on the default screen.
    assertEquals(1, activity.getRequestedOrientation());
    Configuration large = new Configuration(activity.getResources().getConfiguration());
    large.screenWidthDp = 800;
    large.screenHeightDp = 600;
    activity.onConfigurationChanged(large);
    // An 800x600 dp screen lifts the lock to -1, which is SCREEN_ORIENTATION_UNSPECIFIED.
    assertEquals(-1, activity.getRequestedOrientation());
    controller.pause().stop().destroy();
    // Destroying the activity shuts down its executor.
    assertTrue(activity.executor.isShutdown());
  }
}
