/*
 * Immutable, so the code and intent a receiver sees cannot change after construction.
 */
package unnamed;

import android.content.Intent;

// The result code and data intent a launched activity returned.
public final class LauncherResult {
  public final int resultCode;
  public final Intent data;

  public LauncherResult(int resultCode, Intent data) {
    this.resultCode = resultCode;
    this.data = data;
  }
}
