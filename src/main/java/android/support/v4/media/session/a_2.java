package android.support.v4.media.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import co.bravatra.commonlib.AppContextProvider;
import com.belvetec.ang.ui.BaseActivity;

/**
 * The app's own statics under this name: its preferences helper (ad switches, counters, targets,
 * the remote-config address) and the child lookup the view bindings use.
 */
public final class a_2 {
    /** The app's preferences and their editor; b() opens them for the current application. */
    public static SharedPreferences a_3;
    public static SharedPreferences.Editor b;
    private static Context context;

    private a_2() {
    }

    public static void b() {
        Context current = AppContextProvider.getContext();
        if (a_3 == null || context != current) {
            context = current;
            a_3 = current.getSharedPreferences(current.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            b = a_3.edit();
        }
    }

    public static int a(int def, String key) {
        b();
        return a_3.getInt(key, def);
    }

    public static String f(String key, String def) {
        b();
        return a_3.getString(key, def);
    }

    public static void g(int value, String key) {
        b();
        b.putInt(key, value).commit();
    }

    public static void h(String key, String value) {
        b();
        b.putString(key, value).commit();
    }

    /** Stores the remote-config API address that RemoteConfigCoroutine reads. */
    public static void d(String url) {
        h("remoteConfigApiUrl", url);
    }

    /** The first view with this id below one of rootView's children, or null. */
    public static View r(View rootView, int id) {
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
    public static BaseActivity c;

    /** The executor that runs a future's listeners on the calling thread. */
    public static I.a_2 o() {
        return new I.a_2();
    }
}
