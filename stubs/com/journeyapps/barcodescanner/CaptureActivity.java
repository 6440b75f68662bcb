// Stand-in for zxing-android-embedded's CaptureActivity.
package com.journeyapps.barcodescanner;

import android.app.Activity;

public class CaptureActivity extends Activity {
}
