/*
 * Exposes an activity that can start another activity for a result, plus one slot for the pending
 * result that waits for that reply.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ResultActivityHost {
  Activity getActivity();

  void startActivityForResult(Intent intent, int requestCode);

  PendingResult getPendingResult();

  void setPendingResult(PendingResult result);
}
