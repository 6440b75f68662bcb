// Stand-in for MMKV (com.tencent:mmkv), whose native library cannot load on a JVM: one named store per id, kept in Android SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import co.bravatra.commonlib.AppContextProvider;

/**
 * A key-value store under an id, with the MMKV methods the app calls under MMKV's real names
 * and argument order (key first); each write is committed at once.
 */
public final class MMKV {
    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    /** The store with this id. */
    public static MMKV mmkvWithID(String id) {
        return new MMKV(id);
    }

    // resolved on each call, so a store kept in a static field follows the current application
    private SharedPreferences prefs() {
        return AppContextProvider.getContext().getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long decodeLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public boolean encode(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
        return true;
    }

    public boolean encode(String key, int value) {
        prefs().edit().putInt(key, value).commit();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs().edit().putLong(key, value).commit();
        return true;
    }

    public boolean encode(String key, String value) {
        prefs().edit().putString(key, value).commit();
        return true;
    }

    public void removeValueForKey(String key) {
        prefs().edit().remove(key).commit();
    }
}
