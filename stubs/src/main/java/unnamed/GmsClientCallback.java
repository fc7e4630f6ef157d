// Stand-in for Play services' BaseGmsClient callback that delivers a connection result.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class GmsClientCallback {
  public GmsClientCallback(BaseGmsClient client, int statusCode, Bundle resolution) {}

  public abstract boolean onSuccess();

  public abstract void onFailure(ConnectionStatus result);
}
