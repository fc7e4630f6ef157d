package unnamed;

import android.os.Bundle;

public final class ConnectionResultCallback extends iv0 {
  public final com.google.android.gms.common.internal.a client;

  public ConnectionResultCallback(com.google.android.gms.common.internal.a client, int i, Bundle bundle) {
    super(client, i, bundle);
    this.client = client;
  }

  @Override
  public final boolean a() {
    this.client.i.onConnectionResult(ConnectionStatus.SUCCESS);
    return true;
  }

  @Override
  public final void b(ConnectionStatus result) {
    this.client.i.onConnectionResult(result);
    System.currentTimeMillis();
  }
}
