/*
 * Supplies MainActivity's lazily created values: invoke builds a new PushClient bound to the held
 * activity on every call, so a LazyValue given this factory creates the client once and keeps it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import net.sytedor.app.MainActivity;

// The factory of MainActivity's lazy values; kind 2 makes the push service's client.
public final class ActivityFactory implements Function0 {
  public final int kind;
  public final MainActivity activity;

  public ActivityFactory(int kind, MainActivity activity) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    return new PushClient(activity);
  }
}
