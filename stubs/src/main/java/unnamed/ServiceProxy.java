// Stand-in for Play services' BaseProxy: sends one-way transactions to the service binder.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy {
  public final IBinder binder;

  public ServiceProxy(IBinder binder) {
    this.binder = binder;
  }

  public Parcel obtainParcel() {
    return Parcel.obtain();
  }

  public void transact(Parcel data, int code) {
    try {
      binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
    } catch (RemoteException e) {
      // Failures come out unchecked here, whereas BaseProxy's one-way call throws RemoteException.
      throw e.rethrowAsRuntimeException();
    } finally {
      data.recycle();
    }
  }
}
