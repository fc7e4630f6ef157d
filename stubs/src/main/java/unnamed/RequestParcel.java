// Stand-in for a Play services request sent to the service.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestParcel implements Parcelable {
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes nothing, unlike a real Play services request, which writes its fields.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {}
}
