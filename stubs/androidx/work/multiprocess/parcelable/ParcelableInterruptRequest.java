// Stand-in for WorkManager multiprocess' ParcelableInterruptRequest.
package androidx.work.multiprocess.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Lacks the library's CREATOR, so it cannot be read back.
 */
public class ParcelableInterruptRequest implements Parcelable {
    private final String id;
    private final int stopReason;

    public ParcelableInterruptRequest(String id, int stopReason) {
        this.id = id;
        this.stopReason = stopReason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(stopReason);
    }
}
