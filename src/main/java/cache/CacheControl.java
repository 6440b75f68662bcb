package cache;

import app.settings.SettingsStore;

import java.util.Calendar;

/**
 * Expiry times of cached work (the settings fetch, the splash ad, the integrity check, the remote
 * config), kept in the settings store: a key is expired until setExpiry marks it fresh.
 */
public final class CacheControl {
    private static CacheControl instance;

    public static synchronized CacheControl getInstance() {
        if (instance == null) {
            instance = new CacheControl();
        }
        return instance;
    }

    /** Keeps the key fresh for amount units of the Calendar field (10 hours, 12 minutes, 14 ms). */
    public void setExpiry(String key, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, amount);
        SettingsStore.getStorage().encode("cacheExpiry_" + key, calendar.getTimeInMillis());
    }

    public boolean isExpired(String key) {
        return System.currentTimeMillis() >= SettingsStore.getStorage().decodeLong("cacheExpiry_" + key);
    }
}
