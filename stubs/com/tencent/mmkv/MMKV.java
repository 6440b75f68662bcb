// Stand-in for MMKV (com.tencent:mmkv), whose native library cannot load on a JVM: one named store per id, kept in Android SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import co.bravatra.commonlib.AppContextProvider;

/**
 * A key-value store under an id, with the calls the app makes under the names it makes them
 * (the one-letter names are MMKV's obfuscated decode/encode methods; some take the value first).
 */
public final class MMKV {
    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    /** The store with this id. */
    public static MMKV p(String id) {
        return new MMKV(id);
    }

    // resolved on each call, so a store kept in a static field follows the current application
    private SharedPreferences prefs() {
        return AppContextProvider.getContext().getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    public boolean c(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public int d(int def, String key) {
        return prefs().getInt(key, def);
    }

    public String g(String key, String def) {
        return prefs().getString(key, def);
    }

    public void j(long value, String key) {
        prefs().edit().putLong(key, value).commit();
    }

    public void k(int value, String key) {
        prefs().edit().putInt(key, value).commit();
    }

    public void l(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    public void n(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key, boolean def) {
        return c(key, def);
    }

    public int getInt(int def, String key) {
        return d(def, key);
    }

    public long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public void putBoolean(String key, boolean value) {
        n(key, value);
    }

    public void putInt(int value, String key) {
        k(value, key);
    }

    public void putLong(long value, String key) {
        j(value, key);
    }

    public void putString(String key, String value) {
        l(key, value);
    }

    public void remove(String key) {
        prefs().edit().remove(key).commit();
    }
}
