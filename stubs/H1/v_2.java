// Stand-in for WorkManager multiprocess' ParcelConverters (w: marshall).
package H1;

import android.os.Parcel;
import android.os.Parcelable;

public class v_2 {
    public static byte[] w(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
