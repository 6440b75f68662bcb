package co.bravatra.commonlib;

import android.app.Application;
import android.content.Context;

import app.config.AdsConfig;
import app.config.NotificationConfig;

import config.AppConstants;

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

    /** Applies the application's settings to the library's switches. */
    public void init(NotificationConfig notificationConfig, AdsConfig adsConfig) {
        CommonConfig.debug = notificationConfig.debug;
        CommonConfig.debugMode = adsConfig.debug;
        AppConstants.testSettings.testDeviceId = adsConfig.testDeviceId;
        AppConstants.testSettings.testDeviceEnabled = adsConfig.testMode;
        AppConstants.Icons.notificationIcon = notificationConfig.iconRes;
        app.AppConstants.appInfo.defaultToken = notificationConfig.token;
    }
}
