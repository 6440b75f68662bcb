package app.constants;

import android.content.Context;

/** The remote-config helper's constants and the context it runs with. */
public final class AppConstants {
    public static final AppConstants INSTANCE = new AppConstants();
    public static final String TAG = "v2rayvpnrch";
    public static Context context;

    private AppConstants() {
    }
}
