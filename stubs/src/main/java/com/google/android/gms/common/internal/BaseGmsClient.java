// Stand-in for Play services' BaseGmsClient: the client's listeners, scopes and remote-service request.
package com.google.android.gms.common.internal;

import java.util.Set;
import unnamed.ConnectionResultListener;
import unnamed.ValueHolder;

public class BaseGmsClient {
  public ConnectionResultListener connectionListener;
  public ValueHolder failedListener;
  public Set scopes;

  // Asks Play services for the remote service; nothing to ask here.
  public void getRemoteService(Object accessor, Set scopes) {}
}
