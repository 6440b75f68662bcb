// Stand-in for Crashlytics' DataCollectionArbiter: a stored override, else the manifest default; `completion` is signalled once collection is on.
package app.crashlytics;

import android.content.Context;
import android.content.SharedPreferences;

import app.signal.TaskSignal;

public final class CollectionArbiter {
    public final Object preferences;
    public final Object lock = new Object();
    /**
     * Fixed true here; the library reads this from manifest metadata.
     */
    public boolean manifestDefault = true;
    public Boolean enabledOverride;
    public Object completion = new TaskSignal();
    public boolean signaled;

    public CollectionArbiter(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
        preferences = prefs;
        if (prefs.contains("firebase_crashlytics_collection_enabled")) {
            enabledOverride = prefs.getBoolean("firebase_crashlytics_collection_enabled", true);
        }
    }

    public synchronized boolean isCollectionEnabled() {
        return enabledOverride != null ? enabledOverride : manifestDefault;
    }
}
