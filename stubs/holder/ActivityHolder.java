// Stand-in for zxing's CaptureManager under an obfuscated name: the screen it scans on.
package holder;

import android.app.Activity;

public final class ActivityHolder {
    public Activity activity;
}
