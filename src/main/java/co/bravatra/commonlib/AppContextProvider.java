package co.bravatra.commonlib;

import android.app.Application;
import android.content.Context;

/** The app's Application base: keeps the application context for code that has none at hand. */
public class AppContextProvider extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
