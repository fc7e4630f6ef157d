// Stand-in for Play services' BaseGmsClient callback that delivers a connection result.
package unnamed;

import android.os.Bundle;

public abstract class iv0 {
  public iv0(com.google.android.gms.common.internal.a client, int statusCode, Bundle resolution) {}

  public abstract boolean a();

  public abstract void b(ConnectionStatus result);
}
