/*
 * Exercises the billing proxy's result handlers, fragment permission result routing and two
 * service-connection paths under Robolectric. Each test sets up a ResultReceiver, a Fragment or a
 * Binder fake, feeds a result into the handler class under test and checks what reached the fake.
 * It also checks how many warnings were logged and whether the activity finishes.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.*;
import android.util.Log;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.common.internal.BaseGmsClient;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingAndServicesTest {
  /**
   * -9 means no result has been received yet.
   */
  int code = -9;
  Bundle data;

  ResultReceiver receiver() {
    // With a null Handler, send runs onReceiveResult at once on the calling thread, so results are
    // visible right after onResult returns.
    return new ResultReceiver(null) {
      @Override
      protected void onReceiveResult(int c, Bundle d) {
        code = c;
        data = d;
      }
    };
  }

  static ProxyBillingActivityV2 activity() {
    return Robolectric.buildActivity(ProxyBillingActivityV2.class).get();
  }

  static long warnings(String tag) {
    // Counts the WARN entries logged for the tag so far in the test.
    return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.type == Log.WARN).count();
  }

  @Test
  public void proxyResultReachesItsFlowReceiverAndFinishes() {
    ProxyBillingActivityV2 act = activity();
    act.H = receiver();
    // -1 is RESULT_OK, and its extras reach the receiver whole.
    new ProxyBillingResultHandler(act, 0)
        .onResult(new LauncherResult(-1, new Intent().putExtra("RESPONSE_CODE", 0).putExtra("k", "v")));
    assertEquals(0, code);
    assertEquals("v", data.getString("k"));
    assertTrue(act.isFinishing());
    assertEquals(0, warnings("ProxyBillingActivityV2"));
    act = activity();
    act.L = receiver();
    // Passing 3 sends the result to the receiver set on L. A nonzero RESPONSE_CODE, 7 here, is
    // delivered and also logs a warning.
    new ProxyBillingResultHandler(act, 3)
        .onResult(new LauncherResult(-1, new Intent().putExtra("RESPONSE_CODE", 7)));
    assertEquals(7, code);
    assertEquals(1, warnings("ProxyBillingActivityV2"));
    act = activity();
    // A cancelled result with no data logs a warning and still finishes the activity.
    new ProxyBillingResultHandler(act, 0).onResult(new LauncherResult(0, null));
    assertEquals(2, warnings("ProxyBillingActivityV2"));
    assertTrue(act.isFinishing());
  }

  @Test
  public void externalLinkFailureAddsErrorDetails() {
    ProxyBillingActivityV2 act = activity();
    act.J = receiver();
    // A failed result with kind 8 reports code 6, reason 134 and the result code in the details.
    new UpdateHandler(8, act).onResult(new LauncherResult(0, null));
    assertEquals(6, code);
    assertEquals(134, data.getInt("INTERNAL_LOG_ERROR_REASON"));
    assertTrue(data.getString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS").endsWith("resultCode: 0"));
    assertTrue(act.isFinishing());
    act = activity();
    // An OK result with no receiver set still finishes the activity, and the test expects three
    // warnings for the tag by this point.
    new UpdateHandler(8, act).onResult(new LauncherResult(-1, new Intent().putExtra("RESPONSE_CODE", 0)));
    assertEquals(3, warnings("ProxyBillingActivityV2"));
    assertTrue(act.isFinishing());
  }

  @Test
  public void permissionResultTakesTheOldestRequest() {
    FragmentRegistry registry = new FragmentRegistry();
    registry.store.active.put("a", new android.app.Fragment() {
      @Override
      public void onRequestPermissionsResult(int c, String[] p, int[] g) {
        // Granted is 0 and denied is -1, so request code 5 gives 5 + 0 - 1 = 4, whichever order
        // the map yields.
        code = c + g[0] + g[1];
      }
    });
    // Requests are taken oldest first: a, then b.
    registry.pendingRequests.add(new PendingFragmentRequest("a", 5));
    registry.pendingRequests.add(new PendingFragmentRequest("b", 6));
    UpdateHandler handler = new UpdateHandler(7, registry);
    Map<String, Boolean> grants = Map.of("CAMERA", true, "RECORD_AUDIO", false);
    handler.onResult(grants);
    assertEquals(4, code);
    // Request b names no stored fragment and is logged, and the third call finds the queue empty.
    handler.onResult(grants);
    handler.onResult(grants);
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FragmentManager");
    assertTrue(logs.get(0).msg.endsWith("unknown Fragment b"));
    assertTrue(logs.get(1).msg.startsWith("No permissions were requested"));
  }

  @Test
  public void connectionResultAsksForServiceOrReportsFailure() {
    Set[] asked = new Set[1];
    BaseGmsClient client = new BaseGmsClient() {
      @Override
      public void getRemoteService(Object accessor, Set scopes) {
        asked[0] = scopes;
      }
    };
    client.scopes = Set.of("scope");
    client.connectionListener = new UpdateHandler(client);
    // A success asks for the remote service with the client's own scopes.
    new ConnectionResultCallback(client, 0, null).onSuccess();
    assertSame(client.scopes, asked[0]);
    asked[0] = null;
    ConnectionStatus failed = new ConnectionStatus(8);
    new ConnectionResultCallback(client, 8, null).onFailure(failed);
    ConnectionStatus[] told = new ConnectionStatus[1];
    // The failure listener is read from a ValueHolder, so the holder is what the test sets.
    client.failedListener = new ValueHolder((ConnectionFailedListener) s -> told[0] = s);
    new ConnectionResultCallback(client, 8, null).onFailure(failed);
    assertSame(failed, told[0]);
    // Neither failure asked for the remote service.
    assertNull(asked[0]);
  }

  @Test
  public void acceptSendsBinderThenRequestAndPassesTheAnswer() {
    int[] seen = new int[2];
    Binder service = new Binder() {
      @Override
      protected boolean onTransact(int c, Parcel in, Parcel reply, int flags) throws RemoteException {
        // The callback binder is read first, then the int that follows it.
        IBinder callback = in.readStrongBinder();
        seen[0] = c;
        seen[1] = in.readInt(); // the request's presence flag
        Parcel answer = Parcel.obtain();
        answer.writeValue("done");
        // Transaction code 1 carries the answer back to the callback.
        callback.transact(1, answer, null, 0);
        answer.recycle();
        return true;
      }
    };
    Object[] result = new Object[1];
    new UpdateHandler((ClientApi) null, new RequestParcel())
        .accept((ServiceClient) () -> new ServiceProxy(service), (TaskSource) r -> result[0] = r);
    // Code 1 reached the service, and the non-null RequestParcel was flagged as present.
    assertArrayEquals(new int[] {1, 1}, seen);
    assertEquals("done", result[0]);
  }
}
