// Stand-in for the push service's client; the app only creates it.
package unnamed;

import android.content.Context;

public final class PushClient {
  public final Context context;

  public PushClient(Context context) {
    this.context = context;
  }
}
