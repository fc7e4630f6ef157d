/*
 * Answers the held result once the push service responds. The reply is always a one-entry map
 * whose notificationsAllowed value is the flag captured at construction, with nothing read from
 * the registration.
 */
package unnamed;

import net.sytedor.app.MainActivity;

// Replies the push state once the push service has answered.
public final class PushPermissionCallback {
  public final MethodResultSink result;
  public final MainActivity activity;
  public final boolean allowed;

  public PushPermissionCallback(MethodResultSink result, MainActivity activity, boolean allowed) {
    this.result = result;
    this.activity = activity;
    this.allowed = allowed;
  }

  public void invoke(PushRegistrationResult registration) {
    result.success(MapUtils.mapOf(new NamedValue[]{new NamedValue("notificationsAllowed", allowed)}));
  }
}
