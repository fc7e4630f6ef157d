/*
 * Forwards a client's connection outcome to that client's connection listener. Success reports
 * SUCCESS and returns true, and failure passes the given status through unchanged.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class ConnectionResultCallback extends GmsClientCallback {
  public final BaseGmsClient client;

  public ConnectionResultCallback(BaseGmsClient client, int i, Bundle bundle) {
    super(client, i, bundle);
    this.client = client;
  }

  @Override
  public final boolean onSuccess() {
    this.client.connectionListener.onConnectionResult(ConnectionStatus.SUCCESS);
    return true;
  }

  @Override
  public final void onFailure(ConnectionStatus result) {
    this.client.connectionListener.onConnectionResult(result);
    System.currentTimeMillis();
  }
}
