// Stand-in for WorkManager multiprocess' ParcelableWorkRequest; the stand-in request has no fields to write.
package androidx.work.multiprocess.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableWorkRequest implements Parcelable {
    public ParcelableWorkRequest(G1.E_2 request) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
