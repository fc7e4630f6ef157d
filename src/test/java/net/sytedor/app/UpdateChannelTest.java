/*
 * Checks MainActivity's update channel: distribution info, APK validation, starting the installer
 * and the install permission calls. Before each test the installed app is marked as signed by
 * KEY_A and KEY_B, and an app_updates cache folder is made. archive writes a file there and
 * registers the PackageInfo that validation will read for it, so each case can vary one field.
 */
package net.sytedor.app;

import static net.sytedor.app.AppHost.callWith;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.*;
import android.os.*;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSigningInfo;

@RunWith(RobolectricTestRunner.class)
public final class UpdateChannelTest {
  static final String APP = "net.sytedor.app";
  static final String UPDATE = "net.sytedor.app/update";
  static final Signature KEY_A = new Signature(new byte[] {1, 2, 3});
  static final Signature KEY_B = new Signature(new byte[] {4, 5, 6});
  ActivityController<MainActivity> controller;
  MainActivity activity;
  ShadowPackageManager packages;
  File updates;

  static SigningInfo signedBy(Signature... signers) {
    SigningInfo info = new SigningInfo();
    ((ShadowSigningInfo) Shadow.extract(info)).setSignatures(signers);
    return info;
  }

  @Before
  public void start() throws Exception {
    controller = AppHost.start(null);
    activity = controller.get();
    packages = shadowOf(activity.getPackageManager());
    // The installed app is signed by both keys, and an update must match that set.
    packages.getInternalMutablePackageInfo(APP).signingInfo = signedBy(KEY_A, KEY_B);
    updates = new File(activity.getCacheDir(), "app_updates");
    updates.mkdirs();
  }

  // Robolectric cannot read an archive's signers, so it is told the archive's info.
  String archive(String name, String packageName, String channel, long versionCode, Signature... signers) throws Exception {
    File file = new File(updates, name);
    // The file's content is never parsed; validation reads the PackageInfo registered below.
    Files.write(file.toPath(), new byte[] {0x50, 0x4b});
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.setLongVersionCode(versionCode);
    info.versionName = "2.0";
    info.signingInfo = signedBy(signers);
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.metaData = new Bundle();
    // The distribution channel is read from this meta-data key.
    info.applicationInfo.metaData.putString("net.sytedor.app.DISTRIBUTION_CHANNEL", channel);
    packages.setPackageArchiveInfo(file.getAbsolutePath(), info);
    return file.getPath();
  }

  String validate(String path) throws Exception {
    return AppHost.callWith(activity, UPDATE, "validateApk", "path", path).toString();
  }

  static String sha256(Signature signature) throws Exception {
    // %064x pads the digest to 64 hex digits and keeps leading zeros.
    return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())));
  }

  @Test
  public void distributionInfoDescribesTheInstalledApp() throws Exception {
    Map info = (Map) callWith(activity, UPDATE, "getDistributionInfo").value;
    // The installed app reports channel WEBSITE, version code 1 as a Long, version name 1.0, the
    // installer set in AppHost.start, and no initiating package.
    assertEquals(Arrays.asList("WEBSITE", "com.google.android.packageinstaller", null, 1L, "1.0", Arrays.asList(Build.SUPPORTED_ABIS)),
        Arrays.asList(info.get("channel"), info.get("installerPackageName"), info.get("initiatingPackageName"),
            info.get("versionCode"), info.get("versionName"), info.get("supportedAbis")));
  }

  @Test
  public void validateApkGivesTheFirstFailingCheck() throws Exception {
    // A file with no registered archive info fails as INVALID_APK.
    File plain = new File(updates, "plain.apk");
    Files.write(plain.toPath(), new byte[] {1});
    String invalid = "success {\"valid\":false,\"code\":\"";
    // Each archive breaks one check against the installed app: another package, channel PLAY
    // instead of WEBSITE, version 1 that is not above the installed 1, and KEY_A alone instead of
    // both keys. Only the first failing check is named.
    assertEquals(List.of(invalid + "INVALID_APK\"}", invalid + "PACKAGE_NAME_MISMATCH\"}", invalid + "DISTRIBUTION_CHANNEL_MISMATCH\"}",
            invalid + "VERSION_NOT_NEWER\"}", invalid + "SIGNATURE_MISMATCH\"}"),
        List.of(validate(plain.getPath()), validate(archive("a.apk", "other.app", "WEBSITE", 2, KEY_A, KEY_B)),
            validate(archive("b.apk", APP, "PLAY", 2, KEY_A, KEY_B)), validate(archive("c.apk", APP, "WEBSITE", 1, KEY_A, KEY_B)),
            validate(archive("d.apk", APP, "WEBSITE", 2, KEY_A))));

    // The signers still match when listed in the other order.
    Map valid = (Map) callWith(activity, UPDATE, "validateApk", "path", archive("e.apk", APP, "WEBSITE", 2, KEY_B, KEY_A)).value;
    // The digests are sorted by the TreeSet and joined with commas.
    assertEquals(Map.of("valid", true, "code", "OK", "packageName", APP, "versionCode", 2L, "versionName", "2.0",
        "signingCertSha256", String.join(",", new TreeSet<>(List.of(sha256(KEY_A), sha256(KEY_B))))), valid);

    // The .. step leaves app_updates for a sibling folder. That is refused as an error and not
    // reported as a valid:false result.
    assertEquals("error APP_UPDATE_NATIVE_ERROR: APK path is outside the update cache", validate(updates + "/../app_updates2/e.apk"));
  }

  @Test
  public void installApkStartsTheInstallerForAValidUpdate() throws Exception {
    assertEquals("success null", callWith(activity, UPDATE, "installApk", "path", archive("f.apk", APP, "WEBSITE", 2, KEY_A, KEY_B)).toString());
    Intent install = shadowOf(activity).getNextStartedActivity();
    // The file reaches the installer as a content URI under the app_update_files provider
    // authority.
    assertEquals("android.intent.action.INSTALL_PACKAGE content://net.sytedor.app.app_update_files/app_updates/f.apk",
        install.getAction() + " " + install.getDataString());
    // The flags must be exactly these two.
    assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK, install.getFlags());
    // The intent marks the install as not coming from an unknown source.
    assertTrue(install.getBooleanExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", false));

    // A failing check stops the install and puts that check's code in the message.
    assertEquals("error APP_UPDATE_NATIVE_ERROR: APK validation failed: VERSION_NOT_NEWER",
        callWith(activity, UPDATE, "installApk", "path", archive("g.apk", APP, "WEBSITE", 1, KEY_A, KEY_B)).toString());
  }

  @Test
  public void installPermissionSettingsAndTheHandlerGoneAfterDestroy() throws Exception {
    packages.setCanRequestPackageInstalls(true);
    // The reply follows what the package manager reports.
    assertEquals(true, callWith(activity, UPDATE, "canRequestPackageInstalls").value);
    callWith(activity, UPDATE, "openUnknownSourcesSettings");
    Intent settings = shadowOf(activity).getNextStartedActivity();
    assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES package:net.sytedor.app", settings.getAction() + " " + settings.getDataString());

    controller.pause().stop().destroy();
    // After destroy this method is no longer handled, while getDistributionInfo still answers.
    assertEquals("not implemented", callWith(activity, UPDATE, "canRequestPackageInstalls").toString());
    assertEquals("WEBSITE", ((Map) callWith(activity, UPDATE, "getDistributionInfo").value).get("channel"));
  }
}
