/*
 * Keeps one Volley request queue for the whole app. VolleyHelper creates the shared instance
 * lazily while holding a lock on this class, and reads requestQueue to add or cancel requests.
 */
package co.bravatra.commonlib.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public final class RequestQueueHolder {
    public static RequestQueueHolder instance;

    /**
     * Static, so the most recent constructor call sets it for every holder. VolleyHelper reads it
     * to rebuild a missing queue.
     */
    public static Context appContext;
    public RequestQueue requestQueue;

    public RequestQueueHolder(Context appContext) {
        RequestQueueHolder.appContext = appContext;
        if (requestQueue == null) {
            // Volley.newRequestQueue builds the queue and also starts its worker threads.
            requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        ImageLoader mImageLoader = new ImageLoader(requestQueue,
                new LruImageCache());
    }
}
