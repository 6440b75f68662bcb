// Stands in for a measurement library preference: a long kept in shared preferences.
package app.upload;

import android.content.SharedPreferences;

public final class StoredLong {
    private final SharedPreferences preferences;
    private final String key;

    public StoredLong(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public long get() {
        return preferences.getLong(key, 0);
    }

    public void set(long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
