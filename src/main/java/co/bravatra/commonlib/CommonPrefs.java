package co.bravatra.commonlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.belvetec.ang.ui.BaseActivity;

/**
 * The common library's statics: its preferences helper (ad switches, counters, targets, the
 * remote-config address), the child lookup the view bindings use, the ads' screen and an executor.
 */
public final class CommonPrefs {
    /** The app's preferences and their editor; init() opens them for the current application. */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    private static Context context;

    private CommonPrefs() {
    }

    public static void init() {
        Context current = AppContextProvider.getContext();
        if (prefs == null || context != current) {
            context = current;
            prefs = current.getSharedPreferences(current.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
    }

    public static int getInt(int def, String key) {
        init();
        return prefs.getInt(key, def);
    }

    public static String getString(String key, String def) {
        init();
        return prefs.getString(key, def);
    }

    public static void putInt(int value, String key) {
        init();
        editor.putInt(key, value).commit();
    }

    public static void putString(String key, String value) {
        init();
        editor.putString(key, value).commit();
    }

    /** Stores the remote-config API address that RemoteConfigCoroutine reads. */
    public static void setRemoteConfigApiUrl(String url) {
        putString("remoteConfigApiUrl", url);
    }

    /** The first view with this id below one of rootView's children, or null. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The screen the ads show on, set when the ads start. */
    public static BaseActivity activity;

    /** The executor that runs a future's listeners on the calling thread. */
    public static I.a_2 directExecutor() {
        return new I.a_2();
    }
}
