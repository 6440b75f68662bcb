/*
 * Downloads an image from a URL on AsyncTask's background thread. Once back on the UI thread, it
 * shows the decoded bitmap in the given ImageView.
 */
package co.bravatra.commonlib.firebase.push;

import config.AppConstants;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public final class ImageLoadTask extends AsyncTask {

    public final ImageView imageView;
    public static final String TAG = AppConstants.tagPrefix + "di";

    public ImageLoadTask(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // The caller hands execute a String[], so params is that same array and the cast holds;
        // the URL is its first element.
        String src = ((String[]) params)[0];
        Bitmap bmp = null;
        try {
            URL url = new URL(src);
            try (InputStream in = url.openStream()) {
                bmp = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            Log.e(TAG, "doInBackground: ", e);
        }
        return bmp;
    }

    @Override
    public final void onPostExecute(Object result) {
        imageView.setImageBitmap((Bitmap) result);
    }
}
