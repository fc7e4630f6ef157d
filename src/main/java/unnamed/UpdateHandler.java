/*
 * Serves as a multi-role handler: the integer `type` picks the role an instance plays and decides
 * what `target` holds. The roles cover network transport labels, permission and billing results, a
 * connection callback, a scope stack for nested data, Flutter renderer attachment, clipboard text,
 * localized strings, image picker preferences, cipher provider choice, key-data creation, purchase
 * updates, mouse cursors, system UI and haptics, and an in-app APK update channel. Most instance
 * methods cast `target` to the type they need, so calling a method on an instance built for
 * another role fails with ClassCastException. The update path runs from handleMethodCall through
 * getValidatedApkFile and validateApk to getSignatureHashes, and installation starts only once
 * validation reports valid true. The static state is the lazily created shared instance and a
 * lazily built cursor table.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.PointerIcon;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.view.WindowCompat;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.common.internal.BaseGmsClient;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.sytedor.app.MainActivity;

/**
 * Each interface method here is meaningful only for instances whose `type` and `target` match it;
 * for example, onResult uses type 7 or the billing branch, and the renderer methods expect a
 * SurfaceState target.
 */
public final class UpdateHandler implements RemoteCall, ConnectionResultListener, EngineFactory, ResultCallback, RenderSurface, InstanceProvider, ChannelHandler {
    /**
     * Role selector set by the constructors; the shown values are 0, 1, 7, 9, 13, 15, 21, 23 and
     * 25, and onResult treats every value other than 7 as the billing case.
     */
    public final int type;

    public static final Options defaultConfig = new Options(0, false, false, 0, 0);

    /**
     * Returns one label per matching transport, in the order wifi, ethernet, vpn, mobile,
     * bluetooth, so a VPN running over Wi-Fi yields ["wifi", "vpn"]. A null capabilities object,
     * or one without the internet capability, yields ["none"].
     */
    public static ArrayList<String> getTransportNames(NetworkCapabilities capabilities) {

        ArrayList<String> names = new ArrayList<>();

        // Transports are inspected only when the network reports internet capability, so a Wi-Fi
        // link with no internet still reports "none".
        if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {

            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                names.add("wifi");
            }

            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                names.add("ethernet");
            }

            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                names.add("vpn");
            }

            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                names.add("mobile");
            }

            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                names.add("bluetooth");
            }

            // Inside this branch the internet check already holds, so any internet network with
            // none of the listed transports is labelled "other".
            if (names.isEmpty() && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                names.add("other");
            }

            if (names.isEmpty()) {
                names.add("none");
            }

        } else {
            names.add("none");
        }

        return names;
    }

    /**
     * Created on first use by getInstance and reused by later calls.
     */
    public static UpdateHandler sharedInstance;
    public static UpdateHandler alternateInstance;
    /**
     * Role-specific object whose runtime type depends on `type`; it can be a
     * PendingFragmentRequest registry, a client, a request parcel, a stack, an activity, a context
     * or a controller.
     */
    public Object target;

    /**
     * The method is synchronized, so concurrent first calls create exactly one instance; that
     * instance has type 0 and a null target.
     */
    public static synchronized UpdateHandler getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new UpdateHandler(0, false);
        }
        return sharedInstance;
    }

    /**
     * Produces one string per signing certificate: the SHA-256 digest of the certificate bytes,
     * joined with no separator by the byte formatter. On API 28 and above, a multi-signer package
     * uses its current signers, and a single-signer package uses its full signing history, rotated
     * certificates included. When no signing data is present the result is an empty set.
     */
    public static Set getSignatureHashes(PackageInfo packageInfo) throws IOException, NoSuchAlgorithmException {
        Signature[] signatures;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final SigningInfo signingInfo = packageInfo.signingInfo;

            // Archive info read without signing data can leave this null; an empty set results,
            // and validateApk rejects an empty set.
            if (signingInfo == null) {
                return EmptySet.INSTANCE;
            }

            signatures = signingInfo.hasMultipleSigners()
                ? signingInfo.getApkContentsSigners()
                : signingInfo.getSigningCertificateHistory();

        } else {
            signatures = packageInfo.signatures;

            if (signatures == null) {
                // Pre-P info may lack signatures; an empty array gives an empty result instead of
                // a NullPointerException.
                signatures = new Signature[0];
            }
        }

        final Signature[] allSignatures = signatures;
        // getClass() is used only as a null check and throws NullPointerException on null; the
        // same pattern appears below.
        allSignatures.getClass();

        final ArrayList hashes = new ArrayList(allSignatures.length);

        for (final Signature signature : allSignatures) {
            // A fresh digest per certificate keeps each hash independent of the previous input.
            final MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");

            final byte[] bytes = messageDigest.digest(signature.toByteArray());

            bytes.getClass();

            final LambdaFunction byteFormatter = new LambdaFunction(7);

            hashes.add(ArrayUtils.joinBytesToString(bytes, "", byteFormatter, 30));
        }

        // Returning a set makes comparisons ignore order and duplicate certificates.
        return CollectionUtils.toSet(hashes);
    }

    public UpdateHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds a type 9 instance only for a class that has a registered primitive factory, or for
     * Void; any other class throws IllegalArgumentException before target is set.
     */
    public UpdateHandler(InternalKeyManager privateKeyManager, Class cls) {
        this.type = 9;
        if (privateKeyManager.primitiveFactories.keySet().contains(cls) || Void.class.equals(cls)) {
            this.target = privateKeyManager;
            return;
        }
        throw new IllegalArgumentException("Given internalKeyMananger " + privateKeyManager.toString() + " does not support primitive class " + cls.getName());
    }


    /**
     * Type 23 stores only the request; accept later writes it into the outgoing parcel.
     */
    public UpdateHandler(ClientApi client, RequestParcel request) {
        this.type = 23;
        this.target = request;
    }

    /**
     * Type 1 wraps a client that must not be null; onConnectionResult drives it.
     */
    public UpdateHandler(BaseGmsClient client) {
        this.type = 1;
        client.getClass();
        this.target = client;
    }

    /**
     * Type 25 gets a 16-slot deque used as the scope stack by checkScope, getCurrentScope and
     * assertDataComplete; every other type gets an empty HashMap.
     */
    public UpdateHandler(int i) {
        this.type = i;
        switch (i) {
            case 25:
                this.target = new ArrayDeque(16);
                break;
            default:
                this.target = new HashMap();
                break;
        }
    }

    /**
     * Type 21 holds the activity that handleMethodCall and the APK validation methods use for
     * package info, cache paths and starting intents.
     */
    public UpdateHandler(MainActivity mainActivity) {
        this.type = 21;
        this.target = mainActivity;
    }

    /**
     * Type 13 registers itself, through a HandlerAdapter, as the handler of the platform views
     * method channel; target stays null for this role.
     */
    public UpdateHandler(ChannelMessenger messenger) {
        this.type = 13;
        final HandlerAdapter handlerAdapter = new HandlerAdapter(16, this);
        new MethodChannelWrapper(messenger, "flutter/platform_views_2", DefaultMethodCodec.INSTANCE).setHandler(handlerAdapter);
    }

    /**
     * Type 15 requires the adapter's delegate to be a ConnectionInfo; otherwise the cast throws
     * ClassCastException.
     */
    public UpdateHandler(HandlerAdapter adapter) {
        this.type = 15;
        this.target = (ConnectionInfo) adapter.delegate;
    }

    /**
     * Only the type is stored; target stays null, as the shared instance created by getInstance
     * shows.
     */
    public UpdateHandler(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Type 7 delivers permission results to the fragment that asked; every other type treats the
     * result as the billing proxy activity's launcher result.
     */
    @Override
    public void onResult(Object result) {
        switch (this.type) {
            case 7: {
                Map map = (Map) result;
                FragmentRegistry registry = (FragmentRegistry) this.target;
                // Permissions and grant flags come from the same map, so index i of the two arrays
                // is meant to describe the same permission.
                String[] permissions = (String[]) map.keySet().toArray(new String[0]);
                ArrayList grants = new ArrayList<>(map.values());
                int[] grantResults = new int[grants.size()];
                for (int i = 0; i < grants.size(); i++) {
                    // A Boolean true becomes PERMISSION_GRANTED (0) and false becomes
                    // PERMISSION_DENIED (-1), the form onRequestPermissionsResult expects.
                    grantResults[i] = ((Boolean) grants.get(i)).booleanValue() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                }
                // Requests are consumed oldest first, so each result is paired with the earliest
                // pending request; an empty queue only logs a warning.
                PendingFragmentRequest request = (PendingFragmentRequest) registry.pendingRequests.pollFirst();
                if (request == null) {
                    Log.w("FragmentManager", "No permissions were requested for " + this);
                } else {
                    String fragmentId = request.fragmentId;
                    Fragment fragment = registry.store.findById(fragmentId);
                    // The fragment may be gone by the time the result arrives; the result is then
                    // dropped after a warning.
                    if (fragment == null) {
                        Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + fragmentId);
                    } else {
                        fragment.onRequestPermissionsResult(request.requestCode, permissions, grantResults);
                    }
                }
                return;
            }
            default: {
                ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.target;
                LauncherResult activityResult = (LauncherResult) result;
                Intent data = activityResult.data;
                int resultCode = activityResult.resultCode;
                Bundle bundle;
                if (data == null) {
                    bundle = null;
                } else {
                    bundle = data.getExtras();
                }
                // Any result code but RESULT_OK adds error details to the bundle,
                // creating one if the intent had no extras.
                if (resultCode != Activity.RESULT_OK) {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    BillingLogger.logWarn("ProxyBillingActivityV2", "Launch external link flow finished with resultCode: " + resultCode);
                    bundle.putInt("INTERNAL_LOG_ERROR_REASON", 134);
                    bundle.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                            "Launch external link flow finished with error resultCode: " + resultCode);
                }
                // The billing response code is read from the intent regardless of the activity
                // result code, so a cancelled launch can still report that code.
                int responseCode = BillingLogger.getBillingResultFromIntent(data, "ProxyBillingActivityV2").responseCode;
                // The receiver is sent the response code and the possibly augmented bundle; if no
                // receiver is set, nothing is delivered.
                ResultReceiver receiver = activity.J;
                if (receiver != null) {
                    receiver.send(responseCode, bundle);
                } else {
                    BillingLogger.logWarn("ProxyBillingActivityV2", "Launch external link flow result receiver is null");
                }
                if (responseCode != BillingResponseCode.OK) {
                    BillingLogger.logWarn("ProxyBillingActivityV2",
                            "Launch external link flow finished with billing responseCode: " + responseCode);
                }
                // The proxy activity finishes on every path, whether or not a receiver was
                // present.
                activity.finish();
                return;
            }
        }
    }

    /**
     * Writes the callback binder and then the request into a parcel and sends it as transaction
     * code 1; the remote side reads the values in written order, so swapping the two writes
     * changes what it receives.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        ServiceProxy serviceProxy = ((ServiceClient) obj).getService();
        TaskSource taskSource = (TaskSource) obj2;
        // The callback completes the task source when the remote service replies.
        ResultBinderCallback callback = new ResultBinderCallback(taskSource, 1);
        RequestParcel request = (RequestParcel) this.target;
        Parcel parcel = serviceProxy.obtainParcel();
        parcel.writeStrongBinder(callback);
        ParcelHelper.writeParcelable(parcel, request);
        serviceProxy.transact(parcel, 1);
    }

    /**
     * A status code of 0 counts as success and triggers the remote service request with the
     * client's scopes; any other code goes to the failure listener.
     */
    @Override
    public void onConnectionResult(ConnectionStatus status) {
        boolean success = status.statusCode == 0;
        BaseGmsClient client = (BaseGmsClient) this.target;
        if (success) {
            client.getRemoteService(null, client.scopes);
            return;
        }
        ValueHolder listenerHolder = client.failedListener;
        // Without a registered failure listener, a failed connection is not reported anywhere.
        if (listenerHolder != null) {
            ((ConnectionFailedListener) listenerHolder.value).onConnectionFailed(status);
        }
    }

    /**
     * Compares the innermost open scope with the expected value j. A match returns normally; a top
     * of -1 or -2 throws IOException; any other mismatch returns without error. For example, j = 5
     * with top 3 returns, but with top -1 it throws "expected non-string scope or scope 5 but
     * found -1".
     */
    public void checkScope(long j) throws IOException {
        long scope = getCurrentScope();
        if (scope != j) {
            if (scope != -1) {
                if (scope == -2) {
                    scope = -2;
                } else {
                    return;
                }
            }

            String message = "expected non-string scope or scope " + j + " but found " + scope;
            throw new IOException(message);
        }
    }

    /**
     * An empty stack reports scope 0; otherwise the head of the deque is the current scope, so the
     * target must be the type 25 deque of Long values.
     */
    public long getCurrentScope() {
        if (((ArrayDeque) this.target).isEmpty()) {
            return 0;
        }
        return (Long) ((ArrayDeque) this.target).peek();
    }

    /**
     * Called once reading should be finished: any scope still on the stack means a nested item was
     * left open, and the message includes the stack size and the top scope.
     */
    public void assertDataComplete() throws IOException {
        if (!((ArrayDeque) this.target).isEmpty()) {
            String errin = "data item not completed, stackSize: " + ((ArrayDeque) this.target).size() + " scope: " + getCurrentScope();
            throw new IOException(errin);
        }
    }

    /**
     * Hides the view by setting alpha to 0, stops listening for first-frame display, and drops the
     * renderer reference, so a later resumeRendering does nothing until setRenderer runs again.
     */
    @Override
    public void detachRenderer() {
        SurfaceState surface = (SurfaceState) this.target;
        surface.view.setAlpha(0);
        FlutterRenderer renderer = surface.renderer;
        if (renderer != null) {
            renderer.removeIsDisplayingFlutterUiListener(surface.displayListener);
        }
        surface.renderer = null;
    }

    /**
     * Returns plain text from the first clip item, or null when there is no clip, when a format
     * other than plain text is asked for, or when the item cannot be read as text.
     */
    public CharSequence getClipboardText(ClipboardFormat format) {
        Activity activity = ((PlatformController) this.target).activity;
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        boolean hasPrimaryClip = clipboardManager.hasPrimaryClip();
        try {
            if (!hasPrimaryClip) {
                return null;
            }
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            // A null format is treated the same as PLAIN_TEXT.
            if (primaryClip == null || format != null && format != ClipboardFormat.PLAIN_TEXT) {
                return null;
            }
            ClipData.Item item = primaryClip.getItemAt(0);
            CharSequence text = item.getText();
            if (text != null) {
                return text;
            }
            // Items without inline text can still carry text behind a content URI, which is tried
            // next.
            Uri uri = item.getUri();
            if (uri == null) {
                Log.w("PlatformPlugin", "Clipboard item contained no textual content nor a URI to retrieve it from.");
                return null;
            }
            String scheme = uri.getScheme();
            if (!scheme.equals("content")) {
                Log.w("PlatformPlugin", "Clipboard item contains a Uri with scheme '" + scheme + "'that is unhandled.");
                return null;
            }
            AssetFileDescriptor descriptor = activity.getContentResolver().openTypedAssetFileDescriptor(uri, "text/*", null);
            // The text itself comes from coerceToText; the descriptor is only opened as a check
            // and is closed right after.
            CharSequence coercedText = item.coerceToText(activity);
            if (descriptor == null) {
                return coercedText;
            }
            try {
                descriptor.close();
            } catch (IOException e) {
                Log.w("PlatformPlugin", "Failed to close AssetFileDescriptor while trying to read text from URI.", e);
            }
            return coercedText;
        } catch (SecurityException e) {
            Log.w("PlatformPlugin", "Attempted to get clipboard data that requires additional permission(s).\nSee the exception details for which permission(s) are required, and consider adding them to your Android Manifest as described in:\nhttps://developer.android.com/guide/topics/permissions/overview", e);
            return null;
        } catch (FileNotFoundException e) {
            Log.w("PlatformPlugin", "Clipboard text was unable to be received from content URI.");
            return null;
        }
    }

    /**
     * With a language code, the lookup uses a copy of the configuration with that locale, so the
     * app's own context is not changed; without one, the current locale applies.
     */
    public String getLocalizedString(String key, String languageCode) {
        Context context = ((LocaleResources) this.target).context;
        if (languageCode != null) {
            Locale locale = LocaleResources.localeFromTag(languageCode);
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(locale);
            context = context.createConfigurationContext(configuration);
        }
        String packageName = context.getPackageName();
        // Resources are looked up by name at runtime; a name with no matching string resource
        // gives identifier 0 and a null result.
        int identifier = context.getResources().getIdentifier(key, "string", packageName);
        if (identifier != 0) {
            return context.getResources().getString(identifier);
        }
        return null;
    }

    /**
     * Removes every key in the image picker preference file, not just the result keys.
     */
    public void clearImagePickerPrefs() {
        ((Context) this.target).getSharedPreferences("flutter_image_picker_shared_preference", Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Writes only the arguments that are non-null, so a call with a null list keeps any previously
     * saved paths. The list is stored as a string set, so duplicates and order are lost. apply()
     * writes asynchronously.
     */
    public void saveImagePickerResult(ArrayList saveList, String type, String id) {
        SharedPreferences sharedPreferences = ((Context) this.target).getSharedPreferences("flutter_image_picker_shared_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
        if (saveList != null) {
            editorEdit.putStringSet("flutter_image_picker_image_path", new HashSet(saveList));
        }
        if (type != null) {
            editorEdit.putString("flutter_image_picker_error_code", type);
        }
        if (id != null) {
            editorEdit.putString("flutter_image_picker_error_message", id);
        }
        editorEdit.apply();
    }

    /**
     * Tries the named providers in order and returns the first instance that is created without an
     * exception; providers missing from the runtime are skipped.
     */
    @Override
    public Object getCipherInstance(String transformation) {
        EngineWrapper engineWrapper = (EngineWrapper) this.target;
        String[] providers = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList providersList = new ArrayList();
        int j;
        for (j = 0; j < 2; j++) {
            // Security.getProvider returns null for an unregistered name, so at most two providers
            // end up in the list.
            Provider provider = Security.getProvider(providers[j]);
            if (provider != null) {
                providersList.add(provider);
            }
        }
        Exception exception = null;
        for (Iterator it2 = providersList.iterator(); it2.hasNext(); ) {
            try {
                return engineWrapper.createInstance(transformation, (Provider) it2.next());
            } catch (Exception e) {
                if (exception == null) {
                    exception = e;
                }
            }
        }
        // No preferred provider worked; fall back to the default lookup
        return engineWrapper.createInstance(transformation, null);
    }

    /**
     * Builds a new ContextBundle around the held context on every call rather than caching one.
     */
    @Override
    public Object get() {
        ValueHolder holder = (ValueHolder) this.target;
        return new ContextBundle((Context) holder.value, new TypedSupplier(21), new TypedSupplier(20), 11);
    }

    /**
     * Parses and validates the key format, creates a new key from it, and packs the key's type
     * URL, serialized bytes and material type into a KeyData. A malformed format surfaces as
     * GeneralSecurityException.
     */
    public KeyData serializeKey(ByteSequence keyFormat) throws GeneralSecurityException {
        InternalKeyManager keyManager = (InternalKeyManager) this.target;
        try {
            KeyTemplateFactory factory = keyManager.keyFactory();
            ProtoMessage format = factory.parseKeyFormat(keyFormat);
            factory.validateKeyFormat(format);
            ProtoMessage key = factory.createKey(format);
            KeyDataBuilder builder = KeyData.newBuilder();
            String typeUrl = keyManager.getKeyType();
            // Each setter is preceded by copyOnWrite so the builder owns a mutable instance before
            // the field is changed.
            builder.copyOnWrite();
            KeyData.setTypeUrl((KeyData) builder.instance, typeUrl);
            LiteralBytes value;
            try {
                // The buffer is sized to exactly the computed serialized size, so any space left
                // after writeTo means the size and the written bytes disagree, and
                // IllegalStateException is thrown.
                int size = ((GeneratedMessage) key).computeSerializedSize(null);
                byte[] bytes = new byte[size];
                CodedOutput output = new CodedOutput(bytes, size);
                key.writeTo(output);
                if (output.limit - output.position != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                value = new LiteralBytes(bytes);
            } catch (IOException e) {
                throw new RuntimeException(key.serializingErrorMessage("ByteString"), e);
            }
            builder.copyOnWrite();
            KeyData.setValue((KeyData) builder.instance, value);
            KeyMaterialType materialType;
            // Material types 8 and 9 are recorded as REMOTE; every other value is recorded as
            // SYMMETRIC.
            switch (keyManager.keyMaterialType) {
                case 8:
                case 9:
                    materialType = KeyMaterialType.REMOTE;
                    break;
                default:
                    materialType = KeyMaterialType.SYMMETRIC;
                    break;
            }
            builder.copyOnWrite();
            KeyData.setKeyMaterialType((KeyData) builder.instance, materialType);
            return (KeyData) builder.build();
        } catch (ProtoIoException e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    /**
     * Converts the billing result and purchases to channel messages and sends them as a
     * one-element argument list on the purchases-updated channel; the reply goes to the
     * ReplyHandler.
     */
    public void sendPurchasesUpdate(BillingResponse billingResult, List purchases) {
        PurchaseCallbackApi callbackApi = (PurchaseCallbackApi) this.target;
        PurchasesUpdate update = new PurchasesUpdate(MessageConverters.toResponseMessage(billingResult), MessageConverters.toPurchaseMessages(purchases));
        final LambdaFunction lambda = new LambdaFunction(5);
        final ReplyHandler replyHandler = new ReplyHandler(3, lambda);
        callbackApi.getClass();
        String str = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated";
        new BasicChannel(callbackApi.messenger, str, PurchaseCallbackApi.codecHolder.value(), null).send(ListUtils.listOf(update), new ChannelReply(replyHandler, str, 0));
    }

    public void setCursorType(String cursorType) {
        MouseCursorHandler pointerIconManager = (MouseCursorHandler) this.target;
        CursorView cursorView = (CursorView) pointerIconManager.cursorView;
        // The name-to-icon table is built once and kept in a static field, so later calls reuse
        // it.
        if (MouseCursorHandler.systemCursors == null) {
            CompactMap map = new CompactMap(0);
            map.put("alias", 1010);
            map.put("allScroll", 1013);
            map.put("basic", 1000);
            map.put("cell", 1006);
            map.put("click", 1002);
            map.put("contextMenu", 1001);
            map.put("copy", 1011);
            map.put("forbidden", 1012);
            map.put("grab", 1020);
            map.put("grabbing", 1021);
            map.put("help", 1003);
            // Several names share one icon value; for example, move and allScroll both map to
            // 1013, and all the left/right resize names map to 1014.
            map.put("move", 1013);
            map.put("none", 0);
            map.put("noDrop", 1012);
            map.put("precise", 1007);
            map.put("text", 1008);
            map.put("resizeColumn", 1014);
            map.put("resizeDown", 1015);
            map.put("resizeDownLeft", 1016);
            map.put("resizeDownRight", 1017);
            map.put("resizeLeft", 1014);
            map.put("resizeLeftRight", 1014);
            map.put("resizeRight", 1014);
            map.put("resizeRow", 1015);
            map.put("resizeUp", 1015);
            map.put("resizeUpDown", 1015);
            map.put("resizeUpLeft", 1017);
            map.put("resizeUpRight", 1016);
            map.put("resizeUpLeftDownRight", 1017);
            map.put("resizeUpRightDownLeft", 1016);
            map.put("verticalText", 1009);
            map.put("wait", 1004);
            map.put("zoomIn", 1018);
            map.put("zoomOut", 1019);
            MouseCursorHandler.systemCursors = map;
        }
        // Names missing from the table fall back to 1000, the same value as "basic".
        cursorView.setPointerIcon(PointerIcon.getSystemIcon(((HostView) cursorView).getContext(), ((Integer) MouseCursorHandler.systemCursors.getOrDefault(cursorType, 1000)).intValue()));
    }

    @Override
    public void setRenderer(FlutterRenderer renderer) {
        SurfaceState surface = (SurfaceState) this.target;
        FlutterRenderer previous = surface.renderer;
        if (previous != null) {
            previous.removeIsDisplayingFlutterUiListener(surface.displayListener);
        }
        surface.renderer = renderer;
    }

    @Override
    public void resumeRendering() {
        SurfaceState surface = (SurfaceState) this.target;
        FlutterRenderer renderer = surface.renderer;
        if (renderer != null) {
            renderer.addIsDisplayingFlutterUiListener(surface.displayListener);
        }
    }

    /**
     * Leaves edge-to-edge mode if it is on, then starts from 5894 when the list is empty and from
     * 1798 otherwise. Each entry then clears bits: ordinal 0 clears 4, and ordinal 1 clears 0x202.
     * For example, [ordinal 0] gives 1798 & ~4 = 1794, and both ordinals give 1280.
     */
    public void setSystemUiFlags(ArrayList systemUiFlags) {
        boolean hasLegacyOptions = true;
        boolean hasLegacyOptions2 = false;
        PlatformController platform = (PlatformController) this.target;
        if (platform.edgeToEdgeEnabled) {
            platform.edgeToEdgeEnabled = false;
            // Restoring the decor-fits flag is needed before new flags apply; otherwise the window
            // keeps drawing behind the system bars.
            WindowCompat.setDecorFitsSystemWindows(platform.activity.getWindow(), true);
        }
        if (!systemUiFlags.isEmpty()) {
            hasLegacyOptions = hasLegacyOptions2;
        }
        int flags = 5894;
        if (!hasLegacyOptions) {
            flags = 1798;
        }
        for (int index = 0; index < systemUiFlags.size(); index++) {
            int ordinal = ((SystemUiOverlay) systemUiFlags.get(index)).ordinal();
            if (ordinal == 0) {
                flags &= ~4;
            } else if (ordinal == 1) {
                flags &= ~0x202;
            }
        }
        // The flags take effect only when applySystemUiFlags runs, so the order of these two lines
        // matters.
        platform.systemUiFlags = flags;
        platform.applySystemUiFlags();
    }

    /**
     * Modes 1 to 3 choose 1798, 3846 or 5894. Any mode other than 4 first turns edge-to-edge off.
     */
    public void setSystemUiMode(int modeIndex) {
        PlatformController platform = (PlatformController) this.target;
        Activity activity = platform.activity;
        if (modeIndex != 4 && platform.edgeToEdgeEnabled) {
            platform.edgeToEdgeEnabled = false;
            WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), true);
        }
        int flags;
        if (modeIndex == 1) {
            flags = 1798;
        } else if (modeIndex == 2) {
            flags = 3846;
        } else if (modeIndex == 3) {
            flags = 5894;
        } else {
            // Edge-to-edge is handled separately and keeps the current flags
            if (modeIndex == 4 && Build.VERSION.SDK_INT >= 29) {
                platform.edgeToEdgeEnabled = true;
                activity.getWindow().getDecorView().setSystemUiVisibility(0);
                WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
                SystemChromeStyle style = platform.currentStyle;
                // The current system chrome style is applied again so bar colours suit the
                // edge-to-edge layout.
                if (style != null) {
                    platform.applyStyle(style);
                }
            }
            return;
        }
        platform.systemUiFlags = flags;
        platform.applySystemUiFlags();
    }

    /**
     * Returns true for the four update methods it handles and false for any other name, so the
     * caller can report the method as unimplemented.
     */
    public boolean handleMethodCall(MethodCallData call, MethodResultSink result) throws PackageManager.NameNotFoundException, IOException, NoSuchAlgorithmException {
        Activity activity = (Activity) this.target;
        String method = call.method;

        switch (method) {
            case "validateApk": {
                final String path = (String) call.argument("path");
                result.success(validateApk(path));
                return true;
            }

            case "installApk": {
                final String path = (String) call.argument("path");
                // The path is checked here and again inside validateApk, so a file outside the
                // update cache never gets as far as an install intent.
                File file = getValidatedApkFile(path);

                Map data = validateApk(file.getAbsolutePath());
                boolean valid = LangUtils.areEqual(data.get("valid"), true);
                // An invalid APK raises an exception whose message carries the validation code,
                // for example "APK validation failed: VERSION_NOT_NEWER".
                if (!valid) {
                    String errin = "APK validation failed: " + data.get("code");
                    throw new IllegalStateException(errin);
                }

                // The authority must match a FileProvider declared for this package, and the file
                // must sit under one of its configured paths; otherwise getUriForFile throws
                // IllegalArgumentException.
                String authority = activity.getPackageName() + ".app_update_files";

                Uri uriD = FileProvider.getUriForFile(activity, authority, file);

                Intent intent = new Intent("android.intent.action.INSTALL_PACKAGE", uriD);
                // The read grant lets the installer open the content URI, and the new-task flag
                // starts the installer as its own task.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true);
                intent.putExtra("android.intent.extra.RETURN_RESULT", false);
                activity.startActivity(intent);
                // Success is reported once the installer has been started, not after installation
                // finishes.
                result.success(null);
                return true;
            }


            case "canRequestPackageInstalls": {
                boolean z = true;
                // Before API 26 installs are governed by a system-wide setting, so true is
                // reported without asking the package manager.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    PackageManager pm = activity.getPackageManager();
                    pm.getClass();
                    z = pm.canRequestPackageInstalls();
                }

                result.success(z);
                return true;
            }

            case "openUnknownSourcesSettings": {
                // Below API 26 no settings screen is opened, but the call still reports success.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String packageName = activity.getPackageName();
                    packageName.getClass();
                    Uri packageUri = Uri.parse("package:".concat(packageName));
                    Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", packageUri);
                    activity.startActivity(intent);
                }
                result.success(null);
                return true;
            }

            default:
                return false;
        }
    }

    /**
     * Resolves the path to a canonical file and accepts it only if it is a regular file inside the
     * cache "app_updates" directory.
     */
    public File getValidatedApkFile(String path) {
        try {
            if (path == null) {
                ErrorReporter.invalidArgument("path is required");
                return null;
            }

            // Canonical form resolves ".." segments and symbolic links before the prefix test, so
            // "app_updates/../x.apk" is compared as the cache-root path and rejected.
            File file = new File(path).getCanonicalFile();

            File updatesDir = new File(((Activity) this.target).getCacheDir(), "app_updates").getCanonicalFile();

            // Path.startsWith compares whole name components, so a sibling such as "app_updates2"
            // does not match "app_updates".
            boolean updates = file.toPath().startsWith(updatesDir.toPath());

            boolean valid = updates && file.isFile();

            if (!valid) {
                ErrorReporter.illegalState("APK path is outside the update cache");
                return null;
            }
            return file;
        } catch (Throwable thrown) {
            // Any exception, including the checked IOException from getCanonicalFile, is rethrown
            // unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a result map with "valid" and "code". Checks run in a fixed order and the first
     * failure decides the code: unreadable archive, package name, distribution channel, version,
     * then signatures. Only a full pass adds the package name, version code, version name and
     * signing hashes.
     */
    public Map validateApk(String path) throws PackageManager.NameNotFoundException, IOException, NoSuchAlgorithmException {

        File file = getValidatedApkFile(path);

        Activity activity = (Activity) this.target;

        PackageManager pm1 = activity.getPackageManager();
        pm1.getClass();

        String filePath = file.getAbsolutePath();

        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES;

        // Signing data is requested with the flag that matches the API level, which
        // getSignatureHashes reads the same way, and meta-data is requested for the channel check.
        PackageInfo pi = pm1.getPackageArchiveInfo(filePath, flags | PackageManager.GET_META_DATA);


        if (pi == null) {
            NamedValue[] entries = {
                new NamedValue("valid", false),
                new NamedValue("code", "INVALID_APK"),
            };
            return MapUtils.mapOf(entries);
        }

        ApplicationInfo ai = pi.applicationInfo;
        if (ai == null) {
            NamedValue[] entries = {
                new NamedValue("valid", false),
                new NamedValue("code", "INVALID_APK"),
            };
            return MapUtils.mapOf(entries);
        }

        // Points the application info at the archive itself, so that any later lookups through
        // this info resolve to the downloaded file.
        ai.sourceDir = file.getAbsolutePath();
        ai.publicSourceDir = file.getAbsolutePath();

        String packageName = activity.getPackageName();
        packageName.getClass();

        if (!LangUtils.areEqual(pi.packageName, packageName)) {
            NamedValue[] entries = {
                new NamedValue("valid", false),
                new NamedValue("code", "PACKAGE_NAME_MISMATCH"),
            };
            return MapUtils.mapOf(entries);
        }

        Bundle md = ai.metaData;

        String channel = md != null ? md.getString("net.sytedor.app.DISTRIBUTION_CHANNEL") : null;


        // Only an archive whose meta-data marks the channel as "WEBSITE" passes; missing meta-data
        // gives a null channel and fails this check.
        if (!LangUtils.areEqual(channel, "WEBSITE")) {
            NamedValue[] entries = {
                new NamedValue("valid", false),
                new NamedValue("code", "DISTRIBUTION_CHANNEL_MISMATCH"),
            };
            return MapUtils.mapOf(entries);
        }

        PackageManager pm2 = activity.getPackageManager();
        pm2.getClass();

        String packageName2 = activity.getPackageName();
        packageName2.getClass();

        int flags1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES;

        // This is the installed package's info; its version code and signers are the baseline for
        // the comparison.
        PackageInfo packageInfo = pm2.getPackageInfo(packageName2, flags1);

        long longVersionCode = PackageInfoCompat.getLongVersionCode(pi);
        packageInfo.getClass();

        // The version must be strictly newer: installed 42 with archive 42 is rejected, and 43
        // passes.
        if (longVersionCode <= PackageInfoCompat.getLongVersionCode(packageInfo)) {
            NamedValue[] entries = {
                new NamedValue("valid", false),
                new NamedValue("code", "VERSION_NOT_NEWER"),
            };
            return MapUtils.mapOf(entries);
        }

        Set signatureHashes = getSignatureHashes(pi);

        Set signatureHashes2 = getSignatureHashes(packageInfo);


        // An empty hash set is rejected even when both sides are empty, so two packages with no
        // readable signing data never count as a match.
        boolean hashEquals = !signatureHashes.isEmpty() && signatureHashes.equals(signatureHashes2);
        if (!hashEquals) {
            NamedValue[] entries = {
                new NamedValue("valid", false),
                new NamedValue("code", "SIGNATURE_MISMATCH"),
            };
            return MapUtils.mapOf(entries);
        }

        NamedValue[] entries = {
            new NamedValue("valid", true),
            new NamedValue("code", "OK"),
            new NamedValue("packageName", pi.packageName),
            new NamedValue("versionCode", PackageInfoCompat.getLongVersionCode(pi)),
            new NamedValue("versionName", pi.versionName),
        };

        List listV;
        int size = signatureHashes.size();
        // With more than one hash, the hashes are sorted so the joined string is the same on every
        // call despite the set's iteration order.
        if (size <= 1) {
            listV = CollectionUtils.toList(signatureHashes);
        } else {
            Object[] objectArray = signatureHashes.toArray(new Comparable[0]);
            Comparable[] comparables = (Comparable[]) objectArray;
            comparables.getClass();

            int length = comparables.length;
            if (length > 1) {
                Arrays.sort(comparables);
            }
            Arrays.asList(objectArray).getClass();
            listV = Arrays.asList(objectArray);
        }

        // Hashes are joined with commas, for example "h1,h2" after sorting.
        String str = CollectionUtils.joinToString(listV, ",", null, null, null, 62);

        NamedValue signingEntry = new NamedValue("signingCertSha256", str);

        // The entry array grows from five to six so the signing hashes can be added as the last
        // entry.
        entries = Arrays.copyOf(entries, 6);

        entries[5] = signingEntry;

        return MapUtils.mapOf(entries);
    }

    /**
     * Maps the haptic type to an index and performs the matching feedback constant on the decor
     * view. Indexes 5 to 7 need API 30 and do nothing on older devices, and an index with no case
     * produces no feedback.
     */
    public void performHaptic(int type) {
        PlatformController platform = (PlatformController) this.target;
        View decorView = platform.activity.getWindow().getDecorView();
        switch (HapticTypes.toIndex(type)) {
            case 0:
                decorView.performHapticFeedback(0);
                break;
            case 1:
                decorView.performHapticFeedback(1);
                break;
            case 2:
                decorView.performHapticFeedback(3);
                break;
            case 3:
                decorView.performHapticFeedback(6);
                break;
            case 4:
                decorView.performHapticFeedback(4);
                break;
            case 5:
                if (Build.VERSION.SDK_INT >= 30) {
                    decorView.performHapticFeedback(16);
                }
                break;
            case 6:
                if (Build.VERSION.SDK_INT >= 30) {
                    decorView.performHapticFeedback(3);
                }
                break;
            case 7:
                if (Build.VERSION.SDK_INT >= 30) {
                    decorView.performHapticFeedback(17);
                }
                break;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the original throwable leaves as it is. The
        // declared return type lets callers write `throw sneakyThrow(e)`, which tells the compiler
        // that the path ends there.
        throw (T) thrown;
    }
}
