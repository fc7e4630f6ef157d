/*
 * Main activity that sets up six method channels and handles their calls through
 * PluginMethodHandler instances, each built with this activity and an index from 0 to 5. It also
 * has helper methods for device and app info, crash-durable journal writes inside the app's files
 * directory, photo path and image checks, and push registration. The launch intent and any later
 * intents are parsed into pendingAction and pendingUrl. Between onStart and onStop a non-exported
 * push-state receiver is registered. The orientation is locked to portrait on small screens, and
 * onDestroy shuts down the background executor and drops the update handler.
 */
package net.sytedor.app;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import androidx.core.content.ContextCompat;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.view.WindowCompat;

import com.android.installreferrer.api.InstallReferrerClient;

import unnamed.ActivityFactory;
import unnamed.ActivityState;
import unnamed.ArrayUtils;
import unnamed.BaseActivity;
import unnamed.BaseState;
import unnamed.ChannelMessenger;
import unnamed.ErrorReporter;
import unnamed.ExifEntry;
import unnamed.ExifReader;
import unnamed.ImageInfo;
import unnamed.LangUtils;
import unnamed.LazyValue;
import unnamed.MapBuilder;
import unnamed.MapUtils;
import unnamed.MethodChannelWrapper;
import unnamed.MethodResultSink;
import unnamed.NamedValue;
import unnamed.PluginMethodHandler;
import unnamed.PushClient;
import unnamed.PushPermissionCallback;
import unnamed.PushRegistrationResult;
import unnamed.PushStateReceiver;
import unnamed.ResultHolder;
import unnamed.StringUtils;
import unnamed.UiResultTask;
import unnamed.UpdateHandler;

public final class MainActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Each channel name is bound to exactly one handler in configureFlutterEngine. The caller on
     * the other side of a method channel must use the same string, so renaming one breaks that
     * channel.
     */
    public final String updateChannelName = "net.sytedor.app/update";
    public final String pushChannelName = "net.sytedor.app/push";
    public final String deviceChannelName = "net.sytedor.app/ai_practice_device";
    public final String journalChannelName = "net.sytedor.app/ai_practice_journal";
    public final String imageCodecChannelName = "net.sytedor.app/photo_image_codec";
    public final String appLinkChannelName = "net.sytedor.app/app_link";
    /**
     * requestPushRegistration reads this value and casts it to PushClient, so whatever the factory
     * produces must be a PushClient.
     */
    public final LazyValue engineLazy = new LazyValue(new ActivityFactory(2, this));
    /**
     * A single worker thread, so work sent to it runs one task at a time in submission order.
     * onDestroy stops it with shutdownNow.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * It is registered in onStart and unregistered in onStop, and receiverRegistered records which
     * state it is in.
     */
    public final PushStateReceiver pushReceiver = new PushStateReceiver(this, 0);
    public ActivityState extraState;
    /**
     * Guards against registering the same receiver twice or unregistering one that was never
     * registered, since either call can fail on Android.
     */
    public boolean receiverRegistered;
    /**
     * The latest valid notification action. onCreate overwrites it with the launch intent's
     * action, which may be null, while onNewIntent only replaces it with a non-null action.
     */
    public Map pendingAction;
    /**
     * The latest accepted app-link URL. It is set from the launch intent only on a fresh start,
     * and onNewIntent only replaces it with a non-null URL.
     */
    public String pendingUrl;
    /**
     * Created in configureFlutterEngine and cleared in onDestroy, so it is null before the engine
     * is configured and after the activity is destroyed.
     */
    public UpdateHandler appUpdateHandler;

    /**
     * Works out whether notifications are currently allowed, then starts registration on the push
     * client. The callback receives the channel result and the permission flag, so it can report
     * both when registration finishes.
     */
    public final void requestPushRegistration(final MethodResultSink result) {
        // Before API 33 notifications need no runtime permission, so they count as allowed.
        final boolean allowed = Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
        PushClient pushClient = (PushClient) this.engineLazy.getValue();
        PushPermissionCallback callback = new PushPermissionCallback(result, this, allowed);
        pushClient.register(callback);
    }

    /**
     * Builds a snapshot of the device's runtime state from ActivityManager.MemoryInfo and
     * PowerManager. The "supported" entry is always true. availableMemoryBytes and lowMemory come
     * straight from the memory info that was just filled in.
     */
    public final Map getDeviceInfo() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = getSystemService(ActivityManager.class);
        activityManager.getMemoryInfo(memoryInfo);
        PowerManager powerManager = getSystemService(PowerManager.class);
        // The thermal status API exists only from API 29 on. Older devices report 0, which is
        // PowerManager.THERMAL_STATUS_NONE.
        int thermalStatus = Build.VERSION.SDK_INT >= 29 ? powerManager.getCurrentThermalStatus() : 0;
        return MapUtils.mapOf(new NamedValue[]{new NamedValue("supported", true), new NamedValue("supportedAbis", ArrayUtils.asList(Build.SUPPORTED_ABIS)), new NamedValue("powerSaveMode", powerManager.isPowerSaveMode()), new NamedValue("thermalStatus", Integer.valueOf(thermalStatus)), new NamedValue("availableMemoryBytes", memoryInfo.availMem), new NamedValue("lowMemory", memoryInfo.lowMemory), new NamedValue("sdkInt", Integer.valueOf(Build.VERSION.SDK_INT))});
    }

    /**
     * Durably replaces targetName in a directory inside the app's files dir. The bytes are written
     * to tempName, flushed and fsynced, then renamed over the target, and finally the directory is
     * fsynced. A crash therefore leaves either the old target or the complete new one. Each
     * validation failure is reported through ErrorReporter and followed by a return.
     */
    public final void writeJournalFile(String directoryPath, String tempName, String targetName, byte[] bytes, String faultInjection) throws ErrnoException, IOException {
        if (directoryPath == null) {
            ErrorReporter.invalidArgument("directory is required");
            return;
        }
        File directory = new File(directoryPath).getCanonicalFile();
        File filesDir = getFilesDir().getCanonicalFile();
        // Compares canonical paths, so "..", symlinks and "." are resolved first. Appending the
        // separator stops a sibling such as ".../files2" from passing as being inside ".../files".
        if (!LangUtils.areEqual(directory.getPath(), filesDir.getPath()) && !directory.getPath().startsWith(filesDir.getPath() + File.separator)) {
            ErrorReporter.invalidArgument("journal directory is outside app files");
            return;
        }
        // Accepted names are 26 characters from digits and uppercase letters other than I, L, O
        // and U. They may be followed by ".journal", ".record" or ".state", and then by ".next".
        // No slash can match, so a name cannot point into a subdirectory.
        Pattern journalNamePattern = Pattern.compile("^[0-9A-HJKMNP-TV-Z]{26}(?:\\.(?:journal|record|state))?(?:\\.next)?$");
        File parentFile = directory.getParentFile();
        // Account directories may additionally hold the fixed-name state files.
        boolean isStateDirectory = LangUtils.areEqual(parentFile != null ? parentFile.getPath() : null, new File(filesDir, "ai_training/accounts").getPath()) && Pattern.compile("^[0-9a-f]{64}$").matcher(directory.getName()).matches();
        Pattern stateNamePattern = Pattern.compile("^(?:current-game|review-latest|mistakes|pins|preferences)\\.json(?:\\.tmp)?$");
        // The temporary and target names are checked separately. For example, in a state
        // directory, temp "preferences.json.tmp" with target "preferences.json" passes. In any
        // other directory both names must match the journal pattern.
        if (tempName == null || (!journalNamePattern.matcher(tempName).matches() && (!isStateDirectory || !stateNamePattern.matcher(tempName).matches()))) {
            ErrorReporter.invalidArgument("invalid temporary name");
            return;
        }
        if (targetName == null || (!journalNamePattern.matcher(targetName).matches() && (!isStateDirectory || !stateNamePattern.matcher(targetName).matches()))) {
            ErrorReporter.invalidArgument("invalid target name");
        } else if (bytes == null) {
            ErrorReporter.invalidArgument("bytes are required");
        } else if (faultInjection != null) {
            ErrorReporter.invalidArgument("fault injection is debug-only");
        } else {
            // mkdirs creates missing parents too. It returns false on failure, and that is turned
            // into an I/O error rather than being left to a later open failing.
            if (!directory.exists()) {
                if (!directory.mkdirs()) {
                    ErrorReporter.ioError("could not create journal directory");
                    return;
                }
            }
            File tempFile = new File(directory, Objects.requireNonNull(tempName));
            File targetFile = new File(directory, Objects.requireNonNull(targetName));
            File tempParent = tempFile.getParentFile();
            File canonicalTempParent = tempParent != null ? tempParent.getCanonicalFile() : null;
            // A second check on the canonical parent. It guarantees the resolved temp and target
            // files sit directly in the validated directory even if a name somehow contained path
            // syntax.
            if (!LangUtils.areEqual(canonicalTempParent, directory)) {
                ErrorReporter.invalidArgument("journal path escaped its directory");
                return;
            }
            File targetParent = targetFile.getParentFile();
            if (!LangUtils.areEqual(targetParent != null ? targetParent.getCanonicalFile() : null, directory)) {
                ErrorReporter.invalidArgument("journal path escaped its directory");
                return;
            }
            // FileOutputStream truncates or creates the temp file. getFD().sync() forces the data
            // to storage before the rename, so the rename can never expose a partly written file.
            FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
            try {
                FileOutputStream stream = fileOutputStream;
                stream.write(bytes);
                stream.flush();
                stream.getFD().sync();
            } catch (Throwable th) {
                try {
                    // On any failure the stream is closed by closeFinally and the original
                    // throwable is rethrown. On success the explicit close below is the only
                    // close.
                    throw th;
                } finally {
                    BaseState.closeFinally(fileOutputStream, th);
                }
            }
            fileOutputStream.close();
            // On POSIX, rename replaces an existing target atomically when both paths are on the
            // same filesystem. Here both are in the same directory.
            Os.rename(tempFile.getPath(), targetFile.getPath());
            // Sync the directory so the rename itself is durable.
            FileDescriptor descriptor = Os.open(directory.getPath(), OsConstants.O_RDONLY, 0);
            try {
                Os.fsync(descriptor);
            } finally {
                Os.close(descriptor);
            }
        }
    }

    /**
     * Returns the canonical file only when it is a regular file strictly inside the app's cache
     * directory with an acceptable size. Otherwise it reports an error and returns null.
     */
    public final File validatePhotoFile(String path) throws IOException {
        if (path == null) {
            ErrorReporter.invalidArgument("path is required");
            return null;
        }
        File canonicalFile = new File(path).getCanonicalFile();
        File cacheDir = getCacheDir().getCanonicalFile();
        String canonicalPath = canonicalFile.getPath();
        // The separator is required after the cache path, so the cache directory itself, or a
        // sibling with a longer name, is rejected.
        if (!canonicalPath.startsWith(cacheDir.getPath() + File.separator) || !canonicalFile.isFile()) {
            ErrorReporter.invalidArgument("photo path is outside app cache");
            return null;
        }
        long length = canonicalFile.length();
        // Sizes from 1 to 20971520 bytes (20 × 1048576, that is 20 MiB) inclusive are accepted. An
        // empty file or a 20971521-byte file fails.
        if (1 <= length && length < 20971521) {
            return canonicalFile;
        }
        ErrorReporter.invalidArgument("photo size is invalid");
        return null;
    }

    /**
     * Collects the package version and installer details into a map. The channel entry is the
     * fixed value "WEBSITE". PackageInfoCompat supplies the long version code on every API level.
     */
    public final Map getAppInfo() throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        // From API 30 on, installer info comes from getInstallSourceInfo, which also gives the
        // initiating package. Below 30 the older getInstallerPackageName is used, and the
        // initiating package is reported as null.
        String installingPackageName = Build.VERSION.SDK_INT >= 30 ? getPackageManager().getInstallSourceInfo(getPackageName()).getInstallingPackageName() : getPackageManager().getInstallerPackageName(getPackageName());
        String initiatingPackageName = Build.VERSION.SDK_INT >= 30 ? getPackageManager().getInstallSourceInfo(getPackageName()).getInitiatingPackageName() : null;
        NamedValue[] entries = new NamedValue[6];
        entries[0] = new NamedValue("channel", "WEBSITE");
        entries[1] = new NamedValue("installerPackageName", installingPackageName);
        entries[2] = new NamedValue("initiatingPackageName", initiatingPackageName);
        entries[3] = new NamedValue("versionCode", PackageInfoCompat.getLongVersionCode(packageInfo));
        entries[4] = new NamedValue("versionName", packageInfo.versionName);
        entries[5] = new NamedValue("supportedAbis", ArrayUtils.asList(Build.SUPPORTED_ABIS));
        return MapUtils.mapOf(entries);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the content draw behind the system bars, on devices below API 35 only.
        if (Build.VERSION.SDK_INT < 35) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }
        this.pendingAction = extractNotificationAction(getIntent());
        // The link is taken only on a fresh start, so a recreated activity (savedInstanceState
        // non-null) does not pick up the launch link again. The notification action above is
        // re-read every time.
        if (savedInstanceState == null) {
            this.pendingUrl = extractAppLinkUrl(getIntent());
        }
        Configuration configuration = getResources().getConfiguration();
        // Portrait is locked when either dimension is under 600dp. For example, 411×891dp is
        // locked, while 800×1280dp leaves the orientation unspecified. onConfigurationChanged
        // repeats the same rule.
        setRequestedOrientation((configuration.screenWidthDp < 600 || configuration.screenHeightDp < 600) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public final void configureFlutterEngine(ChannelMessenger messenger) {
        new MethodChannelWrapper(messenger, deviceChannelName).setHandler(new PluginMethodHandler(this, 0));
        new MethodChannelWrapper(messenger, journalChannelName).setHandler(new PluginMethodHandler(this, 1));
        new MethodChannelWrapper(messenger, imageCodecChannelName).setHandler(new PluginMethodHandler(this, 2));
        new MethodChannelWrapper(messenger, updateChannelName).setHandler(new PluginMethodHandler(this, 3));
        new MethodChannelWrapper(messenger, pushChannelName).setHandler(new PluginMethodHandler(this, 4));
        new MethodChannelWrapper(messenger, appLinkChannelName).setHandler(new PluginMethodHandler(this, 5));
        // Created after the channels are bound, so a new engine configuration replaces any earlier
        // handler.
        this.appUpdateHandler = new UpdateHandler(this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest one rather than
        // the launch intent.
        setIntent(intent);
        Map notificationAction = extractNotificationAction(intent);
        // An intent with no valid action keeps the earlier pending action instead of clearing it.
        // The URL below follows the same rule.
        if (notificationAction != null) {
            this.pendingAction = notificationAction;
        }
        String appLinkUrl = extractAppLinkUrl(intent);
        if (appLinkUrl != null) {
            this.pendingUrl = appLinkUrl;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        setRequestedOrientation((configuration.screenWidthDp < 600 || configuration.screenHeightDp < 600) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public final void onDestroy() {
        this.appUpdateHandler = null;
        // shutdownNow interrupts a running task and drops queued ones, so work still pending on
        // the executor is abandoned when the activity is destroyed.
        this.executor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart and onStop run in pairs, and the flag keeps registration balanced across
        // repeated start and stop cycles.
        if (!this.receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter("net.sytedor.app.PUSH_STATE_CHANGED");
            // The receiver is not exported, so only this app's broadcasts reach it.
            ContextCompat.registerReceiver(this, this.pushReceiver, intentFilter, null, null, ContextCompat.RECEIVER_NOT_EXPORTED);
            this.receiverRegistered = true;
        }
    }

    @Override
    public final void onStop() {
        // Unregistering before super.onStop means no broadcast is delivered to the activity while
        // it is stopped.
        if (this.receiverRegistered) {
            unregisterReceiver(this.pushReceiver);
            this.receiverRegistered = false;
        }
        super.onStop();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returns the full URL only for a VIEW intent with an https URI whose host matches
     * case-insensitively. Anything else gives null, including a null intent or data.
     */
    public static String extractAppLinkUrl(Intent intent) {
        if (LangUtils.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.VIEW")) {
            Uri data = intent.getData();
            if (data != null && LangUtils.areEqual(data.getScheme(), "https")) {
                String host = data.getHost();
                if (host != null && host.equalsIgnoreCase("www.app.example")) {
                    String url = data.toString();
                    // Longer URLs are dropped. A URL of 2048 characters passes, and one of 2049
                    // returns null.
                    if (url.length() <= 2048) {
                        return url;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads the "actionType" and "actionEntityId" string extras and trims both. It returns a map
     * with "type", plus "entityId" when that is non-empty, or null if the action is unknown or
     * incomplete.
     */
    public static MapBuilder extractNotificationAction(Intent intent) {
        String actionTypeExtra;
        String actionType;
        if (intent != null && (actionTypeExtra = intent.getStringExtra("actionType")) != null) {
            actionType = StringUtils.trim(actionTypeExtra).toString();
        } else {
            actionType = null;
        }
        if (actionType == null) {
            actionType = "";
        }
        // A missing type becomes "" and so fails this list check, the same as any unknown type.
        if (LangUtils.listOf(new String[]{"OPEN_MATCH", "OPEN_GAME_RECORD", "OPEN_MEMBERSHIP", "OPEN_NOTIFICATIONS"}).contains(actionType)) {
            String entityIdExtra;
            String entityId;
            if (intent != null && (entityIdExtra = intent.getStringExtra("actionEntityId")) != null) {
                entityId = StringUtils.trim(entityIdExtra).toString();
            } else {
                entityId = null;
            }
            // Match and game record actions need an entity id.
            if (!LangUtils.listOf(new String[]{"OPEN_MATCH", "OPEN_GAME_RECORD"}).contains(actionType) || entityId != null && entityId.length() != 0) {
                MapBuilder action = new MapBuilder(8);
                action.put("type", actionType);
                if (entityId != null && entityId.length() != 0) {
                    action.put("entityId", entityId);
                }
                return MapUtils.build(action);
            }
        }
        return null;
    }

    /**
     * Hands the result, channel, text and referrer client to a UiResultTask and runs it on the
     * main thread, where channel replies are expected.
     */
    public static final void postToUiThread(MainActivity activity, ResultHolder result, MethodResultSink channel, InstallReferrerClient referrerClient, String text) {
        activity.runOnUiThread(new UiResultTask(result, channel, text, referrerClient));
    }

    /**
     * Reads only the image header and maps its MIME type to "JPEG", "PNG" or "HEIC". It returns
     * null after reporting for an undecodable image or any other format.
     */
    public static ImageInfo readImageInfo(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills in outWidth,
        // outHeight and outMimeType.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // When decoding fails, BitmapFactory leaves the out dimensions at -1, so non-positive
        // bounds mean the file is not a readable image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            ErrorReporter.invalidArgument("image bounds are invalid");
            return null;
        } else {
            String outMimeType = options.outMimeType;
            String mimeType = null;
            if (outMimeType != null) {
                // Locale.ROOT keeps the lowercase conversion independent of the device language,
                // so the switch labels below always match.
                mimeType = outMimeType.toLowerCase(Locale.ROOT);
            }
            if (mimeType == null) {
                ErrorReporter.invalidArgument("image format is unsupported");
                return null;
            }
            String format;
            switch (mimeType) {
                case "image/jpeg":
                case "image/jpg":
                    format = "JPEG";
                    break;
                case "image/png":
                    format = "PNG";
                    break;
                case "image/heic":
                case "image/heif":
                    format = "HEIC";
                    break;
                default:
                    ErrorReporter.invalidArgument("image format is unsupported");
                    return null;
            }
            return new ImageInfo(format, options.outWidth, options.outHeight);
        }
    }

    /**
     * Returns the EXIF orientation tag, interpreted with the file's byte order. A missing or
     * non-numeric tag gives 1.
     */
    public static int readExifOrientation(File file) {
        int orientation;
        ExifReader exifReader = new ExifReader(file);
        ExifEntry attribute = exifReader.getAttribute("Orientation");
        if (attribute != null) {
            try {
                orientation = attribute.getIntValue(exifReader.byteOrder);
            } catch (NumberFormatException unused) {
                orientation = 1;
            }
        } else {
            orientation = 1;
        }
        Integer boxed = Integer.valueOf(orientation);
        // EXIF orientation values run from 1 to 8. For example, 0 or 9 both collapse to 1, the
        // normal orientation.
        Integer num = 1 <= orientation && orientation < 9 ? boxed : null;
        if (num != null) {
            return num.intValue();
        }
        return 1;
    }

    /**
     * Takes eight numbers as four x,y corners in order, then checks the bounds, convexity and
     * minimum area. It returns the points as a float array, or null after reporting. A list
     * element that is not a Number throws ClassCastException.
     */
    public static float[] validateQuad(List list, int width, int height) {
        if (list == null || list.size() != 8) {
            ErrorReporter.invalidArgument("quad must contain four points");
            return null;
        }
        float[] points = new float[8];
        for (int index = 0; index < 8; index++) {
            points[index] = ((Number) list.get(index)).floatValue();
        }
        for (int corner = 0; corner < 4; corner++) {
            float x = points[(corner * 2) + 0];
            float y = points[(corner * 2) + 1];
            // Math.abs(v) <= Float.MAX_VALUE is false for NaN and infinities, so non-finite
            // coordinates are rejected before the range checks. Edges are inclusive, so x = width
            // is allowed.
            if (!(Math.abs(x) <= Float.MAX_VALUE) || !(Math.abs(y) <= Float.MAX_VALUE) || !(x >= 0.0f) || !(x <= width) || !(y >= 0.0f) || !(y <= height)) {
                ErrorReporter.invalidArgument("quad point is outside the image");
                return null;
            }
        }
        // Cross product of consecutive edges at each corner.
        float[] crossProducts = new float[4];
        for (int corner = 0; corner < 4; corner++) {
            int current = corner * 2;
            int next = ((corner + 1) % 4) * 2;
            int afterNext = ((corner + 2) % 4) * 2;
            // For corners (0,0), (10,0), (10,10), (0,10), corner 0 gives (10−0)·(10−0) −
            // (0−0)·(0−10) = 100. All four come out at 100, which is a consistent turn direction.
            crossProducts[corner] = ((points[next + 0] - points[current + 0]) * (points[afterNext + 1] - points[next + 1])) - ((points[next + 1] - points[current + 1]) * (points[afterNext + 0] - points[next + 0]));
        }
        // Convex only if every turn goes the same way: all positive or all negative.
        int corner = 0;
        // If the first value that is not above 0.001 is reached, every value must be below −0.001.
        // Values within ±0.001, such as collinear corners, therefore fail either way, as does a
        // mix of signs.
        while (corner < 4) {
            if (crossProducts[corner] > 0.001f) {
                corner++;
                continue;
            }
            for (int other = 0; other < 4; other++) {
                if (!(crossProducts[other] < -0.001f)) {
                    ErrorReporter.invalidArgument("quad must be convex and non-self-intersecting");
                    return null;
                }
            }
            break;
        }
        // Shoelace formula (twice the signed area).
        float area = 0.0f;
        for (int index = 0; index < 4; index++) {
            int current = index * 2;
            int next = ((index + 1) % 4) * 2;
            area += (points[current + 0] * points[next + 1]) - (points[next + 0] * points[current + 1]);
        }
        // The sum is twice the area, so the quad must cover at least 4% of the image. For a
        // 100×100 image the limit is 800: a 10×10 square gives 200 and fails, while a 50×50 square
        // gives 5000 and passes.
        if (Math.abs(area) >= width * height * 0.08f) {
            return points;
        }
        ErrorReporter.invalidArgument("quad area is too small");
        return null;
    }
}
