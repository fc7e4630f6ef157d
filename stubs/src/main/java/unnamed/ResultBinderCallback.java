// Stand-in for a Play services callback binder: hands the service's answer to the task source.
package unnamed;

import android.os.Binder;
import android.os.Parcel;

public class ResultBinderCallback extends Binder {
  public final TaskSource source;

  // kind picks the answer type in Play services; this stand-in reads any value.
  public ResultBinderCallback(TaskSource source, int kind) {
    this.source = source;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
    // Any transaction code is read as the answer and true is returned, while Binder's own
    // onTransact returns false for codes it does not handle.
    source.setResult(data.readValue(getClass().getClassLoader()));
    return true;
  }
}
