// Stand-in for Play services' parcel helper: a presence flag, then the parcelable.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
  public static void writeParcelable(Parcel parcel, Parcelable value) {
    if (value == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      value.writeToParcel(parcel, 0);
    }
  }
}
