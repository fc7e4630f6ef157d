package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ResultActivityHost {
  Activity getActivity();

  void startActivityForResult(Intent intent, int requestCode);

  ft0 getPendingResult();

  void setPendingResult(ft0 result);
}
