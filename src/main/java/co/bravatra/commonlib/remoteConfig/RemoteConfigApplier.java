/*
 * Copies a fetched remote configuration into local storage. App and connection settings go to
 * SettingsStore's storage, ad and other values go to CommonPrefs, and the ad controller is updated
 * in memory too. applyRemoteConfig writes the settings only when CommonConfig.debug is off; then,
 * unless AppConstants.debugSettings.enabled is set, it calls handleAdmobRemoteConfig. Many keys
 * default to their currently stored value, so a key missing from the fetch keeps what was stored,
 * while keys with fixed defaults are reset to that default. Other code reads these values back,
 * for example UpdateChecker reads setNewVersionInfo.
 */
package co.bravatra.commonlib.remoteConfig;

import remote.RemoteConfigStore;

import fetch.FetchedConfig;

import app.settings.AppConfig;
import app.settings.SettingsStore;

import cache.CacheControl;

import config.AppConstants;

import co.bravatra.commonlib.CommonPrefs;
import android.util.Log;

import co.bravatra.commonlib.CommonConfig;
import co.bravatra.commonlib.admob.AdController;
import co.bravatra.commonlib.admob.AdmobController;
import co.bravatra.commonlib.admob.models.CountItem;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvetec.ang.handler.AngConfigManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringContainsUtils;
import strings.StringPrefixUtils;

public final class RemoteConfigApplier {
    /**
     * The store that saveApiUrl writes to.
     */
    public final RemoteConfigStore store;

    public RemoteConfigApplier(RemoteConfigConstants remoteConfigConstants, RemoteConfigStore remoteConfigStore) {
        store = remoteConfigStore;

    }

    public final void saveApiUrl(String url) {
        this.store.save(url);
    }

    public final void applyRemoteConfig(FetchedConfig remoteConfig, final boolean rebuild) {
        Log.i("v2rayvpnrch", "onFetched  > version: " + remoteConfig.getString("edit_version", "0"));
        // In debug builds the fetched config is only logged, and none of the settings below are
        // written.
        if (CommonConfig.debug) {
            Log.i("v2rayvpnrch", "RemoteHelper > onSuccess > data: " + new Gson().toJson(remoteConfig));
        } else {
            //----------api_url
            String setting = remoteConfig.getString("api_url", "");
            try {
                if (!StringContainsUtils.isBlank(setting)) {
                    String oldUrl = SettingsStore.getApiUrl();
                    String newUrl = SettingsStore.resolveUrl(setting);
                    // The stored URL is compared, ignoring case, with the resolved form of the new
                    // setting. Only a real change rewrites apiUrl and calls AppConfig.refresh, so
                    // an identical fetch causes no refresh. The raw setting, not the resolved URL,
                    // is what gets stored.
                    if (!oldUrl.toLowerCase(Locale.ROOT).equals(newUrl.toLowerCase(Locale.ROOT))) {
                        SettingsStore.getStorage().encode("apiUrl", setting);
                        if (CommonConfig.debug) {
                            Log.i("v2rayvpnrch", "new is : " + SettingsStore.getApiUrl() + " , old is : " + oldUrl);
                        }
                        AppConfig.refresh();
                    }
                } else {
                    // A blank or missing api_url clears the stored URL.
                    SettingsStore.getStorage().encode("apiUrl", "");
                }
            } catch (Exception e) {
                // A failure in the api_url step is logged, and the remaining settings are still
                // applied.
                Log.e("v2rayvpnrch", " exception", e);
            }

            String value = remoteConfig.getString("privacy_url", "");
            // Written every time, so a fetch without privacy_url stores an empty string.
            SettingsStore.getStorage().encode("privacyUrl", value);

            value = remoteConfig.getString("social_media", "");
            SettingsStore.getStorage().encode("socialMedia", value);

            if (value.length() == 0) {
                SettingsStore.getStorage().removeValueForKey("sponsor");
            }

            value = remoteConfig.getString("sponsor", "");
            SettingsStore.getStorage().encode("sponsor", value);
            // An empty sponsor value removes the key instead of keeping an empty string.
            if (value.length() == 0) {
                SettingsStore.getStorage().removeValueForKey("sponsor");
            }
            // The default is the stored value, so a missing key keeps it. For example, with 30
            // stored and no setting_cache_time in the fetch, 30 is written back; with nothing
            // stored, 0 is written.
            int intValue = remoteConfig.getInt("setting_cache_time", SettingsStore.getStorage().decodeInt("settingCacheTime", 0));
            SettingsStore.getStorage().encode("settingCacheTime", intValue);

            //----------load_ad_timeout
            intValue = remoteConfig.getInt("load_ad_timeout", SettingsStore.getStorage().decodeInt("adTimeOut", 20));
            SettingsStore.getStorage().encode("adTimeOut", intValue);

            //----------connected_activity_duration
            intValue = remoteConfig.getInt("connected_activity_duration", SettingsStore.getStorage().decodeInt("connectedActivityDuration", 20));
            SettingsStore.getStorage().encode("connectedActivityDuration", intValue);

            //----------connected_activity_stop_on_fail
            boolean boolValue = remoteConfig.getBoolean("connected_activity_stop_on_fail", false);
            SettingsStore.getStorage().encode("connectedActivityStopOnFail", boolValue);

            //----------ping_take
            intValue = remoteConfig.getInt("ping_take", SettingsStore.getStorage().decodeInt("pingTake", 5));
            SettingsStore.getStorage().encode("pingTake", intValue);

            //----------ping_before_ad
            boolValue = remoteConfig.getBoolean("ping_before_ad", SettingsStore.getStorage().decodeBool("pingBeforeAd", true));
            SettingsStore.getStorage().encode("pingBeforeAd", boolValue);

            //----------ping_time_out
            intValue = remoteConfig.getInt("ping_time_out", SettingsStore.getStorage().decodeInt("pingTimeOut", 7));
            SettingsStore.getStorage().encode("pingTimeOut", intValue);

            //----------ping_url
            value = remoteConfig.getString("ping_url", "https://www.gstatic.com/generate_204");
            SettingsStore.getStorage().encode("testUrl", value);

            //----------app_check_root
            boolValue = remoteConfig.getBoolean("app_check_root", false);
            SettingsStore.getStorage().encode("checkRoot", boolValue);

            //----------app_check_emulator
            boolValue = remoteConfig.getBoolean("app_check_emulator", false);
            SettingsStore.getStorage().encode("checkEmulator", boolValue);

            //---------- app_check_usb_debugging
            boolValue = remoteConfig.getBoolean("app_check_usb_debugging", false);
            SettingsStore.getStorage().encode("checkUsbDebugging", boolValue);

            //---------- show_change_server_btn
            boolValue = remoteConfig.getBoolean("show_change_server_btn", SettingsStore.getStorage().decodeBool("changeServer", false));
            SettingsStore.getStorage().encode("changeServer", boolValue);

            //---------- ignore_panel_setting
            boolValue = remoteConfig.getBoolean("ignore_panel_setting", SettingsStore.getStorage().decodeBool("ignorePanelSetting", false));
            SettingsStore.getStorage().encode("ignorePanelSetting", boolValue);

            //----------servers
            String servers = remoteConfig.getString("servers", "");
            // After replace swaps spaces for newlines, the text is split on newline characters,
            // and each piece is imported separately.
            servers = StringPrefixUtils.replace(servers, " ", "\n");
            List<String> serverList = StringContainsUtils.split(servers, new char[]{'\n'});

            // Every listed server is passed to importBatchConfig each time a config is applied.
            for (String addr : serverList) {
                AngConfigManager.INSTANCE.importBatchConfig(addr, "", true);
            }

            //----------connection_time_limit
            intValue = remoteConfig.getInt("connection_time_limit", SettingsStore.getConnectionTimeLimit());
            SettingsStore.getStorage().encode("connectionTimeLimit", intValue);
            // connectedUntil is reset to 0 after each connection-time setting is written.
            SettingsStore.getStorage().encode("connectedUntil", 0L);

            //----------connection_time_init
            intValue = remoteConfig.getInt("connection_time_init", SettingsStore.getStorage().decodeInt("connectionTimeInitValue", 30));
            SettingsStore.getStorage().encode("connectionTimeInitValue", intValue);
            SettingsStore.getStorage().encode("connectedUntil", 0L);

            //---------connection_time_incentive_policy
            intValue = remoteConfig.getInt("connection_time_incentive_policy", SettingsStore.getStorage().decodeInt("connectionTimeIncentivePolicy", 3));
            SettingsStore.getStorage().encode("connectionTimeIncentivePolicy", intValue);
            // From this key on, most defaults are fixed values, so a missing key resets the stored
            // value on every apply.
            intValue = remoteConfig.getInt("on_start_ad_cache", 5);
            SettingsStore.getStorage().encode("appOnStartAdCache", intValue);

            //---------show_progress_on_Ad_request
            boolValue = remoteConfig.getBoolean("show_progress_on_Ad_request", true);
            SettingsStore.getStorage().encode("showProgressOnAdRequest", boolValue);

            //---------add_time_on_fail
            boolValue = remoteConfig.getBoolean("add_time_on_fail", false);
            SettingsStore.getStorage().encode("addTimeOnFail", boolValue);

            intValue = remoteConfig.getInt("try_on_ping_fail", 2);
            SettingsStore.getStorage().encode("tryGetServerOnPingFail", intValue);

            boolValue = remoteConfig.getBoolean("reward_sale", false);
            SettingsStore.getStorage().encode("rewardSale", boolValue);

            intValue = remoteConfig.getInt("splash_ad_cache", 0);
            SettingsStore.getStorage().encode("splashAdCache", intValue);

            intValue = remoteConfig.getInt("splash_duration", 30);
            SettingsStore.getStorage().encode("splashDuration", intValue);

            boolValue = remoteConfig.getBoolean("splash_tunnel_only", true);
            SettingsStore.getStorage().encode("splashTunnelOnly", boolValue);

            boolValue = remoteConfig.getBoolean("splash_ignore_when_connected ", true);
            SettingsStore.getStorage().encode("splashIgnoreWhenConnected ", boolValue);

            boolValue = remoteConfig.getBoolean("splash_try_on_ping_fail", false);
            SettingsStore.getStorage().encode("splashTryOnPingFail", boolValue);

            value = remoteConfig.getString("ad_display_strategy", "splash_only");
            SettingsStore.getStorage().encode("adDisplayStrategy", value);

            boolValue = remoteConfig.getBoolean("splash_show_visual_logs", false);
            SettingsStore.getStorage().encode("splashShowVisualLogs", boolValue);

            intValue = remoteConfig.getInt("remote_cache_time", 15);
            // remote_cache_time, default 15, sets the expiry of the remote_config_helper cache
            // entry.
            CacheControl.getInstance().setExpiry("remote_config_helper", 12, intValue);
        }

        // Checked only after the settings block, so with this flag set and CommonConfig.debug off,
        // the settings above are already written; only the ad and prefs part is skipped.
        if (AppConstants.debugSettings.enabled) {
            Log.e(RemoteConfigConstants.TAG, "RemoteConfigHelper > onSuccess: return in debug mode and do not save remote configs");
            return;
        }

        handleAdmobRemoteConfig(remoteConfig);


    }

    /** A fetch that did not arrive: logged, the stored settings stay. */
    public final void onFailure(String message) {
        Log.e(RemoteConfigConstants.TAG, "RemoteConfigHelper > onFailure: " + message);
    }

    /**
     * Writes ad-related and miscellaneous keys to CommonPrefs and to the AdController instance.
     * admob_status and each target list sit in their own try block, so one bad value is logged and
     * the rest still apply.
     */
    private void handleAdmobRemoteConfig(FetchedConfig remoteConfig) {
        String logTag = RemoteConfigConstants.TAG;
        final AdController helper = AdmobController.getInstance();

        try {
            // The default is the controller's current setting, so a missing key keeps it. The
            // value is committed to prefs and also assigned to helper.showAdmob, so the running
            // controller sees it at once.
            boolean value = remoteConfig.getBoolean("admob_status", helper.isShowAdmob());
            // CommonPrefs.init is called before each use of CommonPrefs.editor, here and in the
            // blocks below.
            CommonPrefs.init();
            CommonPrefs.editor.putBoolean("showAdmob", value);
            CommonPrefs.init();
            CommonPrefs.editor.commit();
            helper.showAdmob = value;
        } catch (Exception e) {
            Log.e(logTag, "RemoteConfigHelper > initAdmob > admob_status error: ", e);
        }

        String admobKeys = remoteConfig.getString("admob_keys", "");
        if (!admobKeys.isEmpty()) {
            try {
                // Parsed only to confirm the keys are valid JSON; the original string is what gets
                // set. Invalid JSON skips setAdmobKeys, so the controller keeps its previous keys.
                new JSONObject(admobKeys);
                helper.setAdmobKeys(admobKeys);
            } catch (JSONException e) {
                Log.e(logTag, "RemoteConfigHelper > onActivateComplete: ", e);
            }
        } else {
            // A missing or empty admob_keys passes null to the controller.
            helper.setAdmobKeys(null);
        }

        Type listType = new CountItemListTypeToken().getType();

        try {
            String vl = remoteConfig.getString("admob_native_targets", "");
            Gson gson = new Gson();
            // A missing key gives "", which Gson parses to null, so the save call receives null.
            // Malformed JSON throws JsonSyntaxException, and only this list is skipped.
            ArrayList<CountItem> adTempCountList = gson.fromJson(vl, listType);
            AdmobController.saveNativeTargets(adTempCountList);
        } catch (JsonSyntaxException e) {
            Log.e(logTag, "RemoteConfigHelper > initAdmob > admob_native_targets > error: ", e);
        }

        try {
            String vl = remoteConfig.getString("admob_interstitial_targets", "");
            Gson gson = new Gson();
            ArrayList<CountItem> adTempCountList = gson.fromJson(vl, listType);
            AdmobController.saveInterstitialTargets(adTempCountList);
        } catch (JsonSyntaxException e) {
            Log.e(logTag, "RemoteConfigHelper > initAdmob > admob_interstitial_targets > error: ", e);
        }

        try {
            String vl = remoteConfig.getString("admob_rewarded_interstitial_targets", "");
            Gson gson = new Gson();
            ArrayList<CountItem> adTempCountList = gson.fromJson(vl, listType);
            AdmobController.saveRewardedInterstitialTargets(adTempCountList);
        } catch (JsonSyntaxException e) {
            Log.e(logTag, "RemoteConfigHelper > initAdmob > admob_rewarded_interstitial_targets > error: ", e);
        }

        try {
            String vl = remoteConfig.getString("admob_reward_targets", "");
            Gson gson = new Gson();
            ArrayList<CountItem> adTempCountList = gson.fromJson(vl, listType);
            AdmobController.saveRewardedTargets(adTempCountList);
        } catch (JsonSyntaxException e) {
            Log.e(logTag, "RemoteConfigHelper > initAdmob > admob_interstitial_targets > error: ", e);
        }

        int value = remoteConfig.getInt("admob_retry_on_fail", 2);
        CommonPrefs.putInt(value, "admobRetryOnFail");

        boolean boolValue = remoteConfig.getBoolean("load_single_native", AppConstants.defaults.loadSingleNative);
        CommonPrefs.init();
        CommonPrefs.editor.putBoolean("loadSingleNativeAd", boolValue);
        CommonPrefs.init();
        CommonPrefs.editor.commit();

        value = remoteConfig.getInt("google_review_target", 10);
        CommonPrefs.putInt(value, "googleReviewTarget");

        boolValue = remoteConfig.getBoolean("active_gdpr", true);
        CommonPrefs.init();
        CommonPrefs.editor.putBoolean("activeGDPR", boolValue);
        CommonPrefs.init();
        CommonPrefs.editor.commit();

        value = remoteConfig.getInt("reward_off_ad_in_hour", 1);
        CommonPrefs.putInt(value, "rewardOffAd");

        String sValue = remoteConfig.getString("ad_country_blacklist", "ir");
        CommonPrefs.putString("adCountryBlacklist", sValue);

        sValue = remoteConfig.getString("app_update", "");
        // UpdateChecker reads this back; an empty value there means no update dialog.
        CommonPrefs.putString("setNewVersionInfo", sValue);

        sValue = remoteConfig.getString("remote_config_api_url", "");
        CommonPrefs.setRemoteConfigApiUrl(sValue);

        boolean cacheStatus = remoteConfig.getBoolean("cache_status", true);
        CommonPrefs.init();
        CommonPrefs.editor.putBoolean("cacheStatus", cacheStatus);
        CommonPrefs.init();
        CommonPrefs.editor.commit();
    }

}
