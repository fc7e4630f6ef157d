// Stand-in for the push service's client. There is no push service here, so a registration is
// answered at once, with an empty result.
package unnamed;

import android.content.Context;

public final class PushClient {
  public final Context context;

  public PushClient(Context context) {
    this.context = context;
  }

  public void register(PushPermissionCallback callback) {
    callback.invoke(new PushRegistrationResult());
  }
}
