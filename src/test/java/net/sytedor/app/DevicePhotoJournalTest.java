package net.sytedor.app;

import static net.sytedor.app.AppHost.callWith;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class DevicePhotoJournalTest {
  static final String JOURNAL = "net.sytedor.app/ai_practice_journal";
  static final String PHOTO = "net.sytedor.app/photo_image_codec";
  static final String NAME = "0123456789ABCDEFGHJKMNPQRS";
  ActivityController<MainActivity> controller;
  MainActivity activity;

  @Before
  public void start() {
    controller = AppHost.start(null);
    activity = controller.get();
  }

  AppHost.Reply commit(String directory, String temporaryName, String targetName, byte[] bytes, String faultPoint) throws Exception {
    return callWith(activity, JOURNAL, "atomicCommit", "directory", directory, "temporaryName", temporaryName,
        "targetName", targetName, "bytes", bytes, "faultPoint", faultPoint);
  }

  static void assertRefused(String code, String message, AppHost.Reply reply) {
    assertEquals(code + ": " + message, reply.code + ": " + reply.message);
  }

  static byte[] encode(Bitmap bitmap, Bitmap.CompressFormat format) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(format, 90, out);
    return out.toByteArray();
  }

  File photo(String name, byte[] bytes, int orientation) throws Exception {
    File file = new File(activity.getCacheDir(), name);
    Files.write(file.toPath(), bytes);
    if (orientation > 0) {
      ExifInterface exif = new ExifInterface(file);
      exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
      exif.saveAttributes();
    }
    return file;
  }

  @Test
  public void eligibilityStateIsTheDeviceInfo() throws Exception {
    Map state = (Map) callWith(activity, "net.sytedor.app/ai_practice_device", "getEligibilityState").value;
    assertEquals(List.of("supported", "supportedAbis", "powerSaveMode", "thermalStatus", "availableMemoryBytes", "lowMemory", "sdkInt"),
        List.copyOf(state.keySet()));
    assertEquals(true, state.get("supported"));
    assertEquals(35, state.get("sdkInt"));
  }

  @Test
  public void atomicCommitWritesTheTargetAndKeepsItsRules() throws Exception {
    File directory = new File(activity.getFilesDir(), "journal");
    byte[] bytes = {1, 2, 3};
    assertEquals(true, commit(directory.getPath(), NAME + ".next", NAME + ".journal", bytes, null).value);
    assertArrayEquals(bytes, Files.readAllBytes(new File(directory, NAME + ".journal").toPath()));
    assertFalse(new File(directory, NAME + ".next").exists());
    String account = new File(activity.getFilesDir(), "ai_training/accounts/" + "0a".repeat(32)).getPath();
    assertEquals(true, commit(account, "pins.json.tmp", "pins.json", bytes, null).value);

    String failed = "AI_PRACTICE_JOURNAL_COMMIT_FAILED";
    assertRefused(failed, "journal directory is outside app files", commit(directory + "/../../cache", NAME, NAME, bytes, null));
    assertRefused(failed, "invalid temporary name", commit(directory.getPath(), "pins.json.tmp", NAME, bytes, null));
    assertRefused(failed, "invalid target name", commit(account, NAME, NAME.replace('0', 'I'), bytes, null));
    assertRefused(failed, "bytes are required", commit(account, NAME, NAME, null, null));
    assertRefused(failed, "fault injection is debug-only", commit(account, NAME, NAME, bytes, "beforeRename"));
  }

  @Test
  public void inspectReadsFormatSizeAndOrientation() throws Exception {
    File jpeg = photo("a.jpg", encode(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.JPEG), 6);
    assertEquals(Map.of("format", "JPEG", "width", 40, "height", 20, "orientation", 6),
        callWith(activity, PHOTO, "inspect", "path", jpeg.getPath()).value);

    String failed = "PHOTO_IMAGE_CODEC_ERROR";
    File outside = new File(activity.getFilesDir(), "a.jpg");
    Files.copy(jpeg.toPath(), outside.toPath());
    assertRefused(failed, "photo path is outside app cache", callWith(activity, PHOTO, "inspect", "path", outside.getPath()));
    assertRefused(failed, "photo size is invalid", callWith(activity, PHOTO, "inspect", "path", photo("empty.jpg", new byte[0], 0).getPath()));
    try (RandomAccessFile large = new RandomAccessFile(photo("large.jpg", new byte[1], 0), "rw")) {
      large.setLength(20 * 1024 * 1024 + 1);
    }
    assertRefused(failed, "photo size is invalid", callWith(activity, PHOTO, "inspect", "path", activity.getCacheDir() + "/large.jpg"));
    File webp = photo("a.webp", encode(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.WEBP), 0);
    assertRefused(failed, "image format is unsupported", callWith(activity, PHOTO, "inspect", "path", webp.getPath()));
  }

  @Test
  public void decodeSamplesTurnsAndScales() throws Exception {
    String path = photo("b.jpg", encode(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.JPEG), 6).getPath();
    Map decoded = (Map) callWith(activity, PHOTO, "decode", "path", path, "maximumLongEdge", 8, "orientation", 6).value;
    assertEquals(List.of(4, 8, true), List.of(decoded.get("width"), decoded.get("height"), decoded.get("orientationNormalized")));
    Bitmap png = BitmapFactory.decodeByteArray((byte[]) decoded.get("bytes"), 0, ((byte[]) decoded.get("bytes")).length);
    assertEquals(List.of(4, 8), List.of(png.getWidth(), png.getHeight()));

    String failed = "PHOTO_IMAGE_CODEC_ERROR";
    assertRefused(failed, "maximumLongEdge is required", callWith(activity, PHOTO, "decode", "path", path, "orientation", 6));
    assertRefused(failed, "maximumLongEdge is invalid", callWith(activity, PHOTO, "decode", "path", path, "maximumLongEdge", 8193, "orientation", 6));
    assertRefused(failed, "orientation changed", callWith(activity, PHOTO, "decode", "path", path, "maximumLongEdge", 8, "orientation", 1));
  }

  AppHost.Reply rectify(byte[] bytes, int width, List quad, int outputSize) throws Exception {
    return callWith(activity, PHOTO, "rectify", "bytes", bytes, "width", width, "height", 100, "quad", quad, "outputSize", outputSize);
  }

  @Test
  public void rectifyDrawsTheQuadIntoASquare() throws Exception {
    Bitmap source = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    source.eraseColor(Color.RED);
    byte[] bytes = encode(source, Bitmap.CompressFormat.PNG);
    Map square = (Map) rectify(bytes, 100, List.of(10, 10, 90, 10, 90, 90, 10, 90), 64).value;
    Bitmap png = BitmapFactory.decodeByteArray((byte[]) square.get("bytes"), 0, ((byte[]) square.get("bytes")).length);
    assertEquals(List.of(64, 64, 64, 64, Color.RED), List.of(square.get("width"), square.get("height"), png.getWidth(), png.getHeight(), png.getPixel(32, 32)));

    String failed = "PHOTO_IMAGE_CODEC_ERROR";
    assertRefused(failed, "quad must contain four points", rectify(bytes, 100, List.of(0, 0, 100, 0, 100, 100), 64));
    assertRefused(failed, "quad point is outside the image", rectify(bytes, 100, List.of(0, 0, 101, 0, 100, 100, 0, 100), 64));
    assertRefused(failed, "quad must be convex and non-self-intersecting", rectify(bytes, 100, List.of(0, 0, 100, 100, 100, 0, 0, 100), 64));
    assertRefused(failed, "quad area is too small", rectify(bytes, 100, List.of(0, 0, 10, 0, 10, 10, 0, 10), 64));
    assertRefused(failed, "normalized image dimensions changed", rectify(bytes, 50, List.of(0, 0, 50, 0, 50, 100, 0, 100), 64));
    assertRefused(failed, "outputSize is invalid", rectify(bytes, 100, List.of(0, 0, 100, 0, 100, 100, 0, 100), 63));
  }

  @Test
  public void photoSettingsUnknownMethodsAndActivityLife() throws Exception {
    assertTrue(callWith(activity, PHOTO, "openSettings").done);
    Intent settings = shadowOf(activity).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:net.sytedor.app", settings.getAction() + " " + settings.getDataString());
    for (String channel : List.of(JOURNAL, PHOTO, "net.sytedor.app/ai_practice_device", "net.sytedor.app/update",
        "net.sytedor.app/push", "net.sytedor.app/app_link")) {
      assertTrue(channel, callWith(activity, channel, "noSuchMethod").notImplemented);
    }

    assertEquals(1, activity.getRequestedOrientation());
    Configuration large = new Configuration(activity.getResources().getConfiguration());
    large.screenWidthDp = 800;
    large.screenHeightDp = 600;
    activity.onConfigurationChanged(large);
    assertEquals(-1, activity.getRequestedOrientation());
    controller.pause().stop().destroy();
    assertTrue(activity.executor.isShutdown());
  }
}
