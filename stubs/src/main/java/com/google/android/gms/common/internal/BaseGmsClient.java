// Stand-in for Play services' BaseGmsClient: the client's listeners, scopes and remote-service request.
package com.google.android.gms.common.internal;

import java.util.Set;
import unnamed.ConnectionResultListener;
import unnamed.ValueHolder;

public class a {
  public ConnectionResultListener i;
  public ValueHolder o;
  public Set w;

  // Asks Play services for the remote service; nothing to ask here.
  public void l(Object accessor, Set scopes) {}
}
