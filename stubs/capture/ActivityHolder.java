// Stand-in for zxing-android-embedded's CaptureManager (storeImage, activity; closeAndFinish).
package capture;

import com.journeyapps.barcodescanner.CaptureActivity;

public class ActivityHolder {
    public boolean storeImage;
    public CaptureActivity activity;

    public void closeAndFinish() {
        activity.finish();
    }
}
