package co.bravatra.commonlib.volley;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * In-memory bitmap cache of Volley's ImageLoader, keeping the most recently used images.
 */
public final class LruImageCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
    public LruImageCache() {
        super(50);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
