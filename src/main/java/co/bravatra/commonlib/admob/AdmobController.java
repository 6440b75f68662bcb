/*
 * Gatekeeper and setup for AdMob ads. A lazily created singleton reads the remote showAdmob flag
 * and a one-time country blacklist check. init stores the activity and stops in a blacklisted
 * country unless a VPN is up. initBase runs its work once, going through the UMP consent request
 * when GDPR or consent debugging is on. Every show or query path first passes isAdOff, which
 * rechecks these rules and lazily triggers initBase, while per-format placement counts are kept as
 * JSON preferences and read back through getTargets.
 */
package co.bravatra.commonlib.admob;

import co.bravatra.commonlib.CommonPrefs;
import android.util.Log;

import co.bravatra.commonlib.AppContextProvider;
import co.bravatra.commonlib.CommonConfig;
import co.bravatra.commonlib.admob.enums.AdResult;
import co.bravatra.commonlib.admob.models.CountItem;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;
import com.google.android.gms.internal.ads.be;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.gson.Gson;
import com.belvetec.ang.ui.BaseActivity;

import config.AppConstants;

import consentinfo.ConsentComponent;
import consentinfo.ConsentExecutor;
import consentinfo.ConsentInfoProvider;

import geo.CountryChecker;

import network.NetworkHelper;

import init.InitTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import listeners.AdShowListener;
import listeners.AdLoadListener;
import listeners.InitListener;
import listeners.RewardListener;

public final class AdmobController extends AdController {

    public static AdmobController instance;

    /**
     * The blacklist verdict is fixed here for the life of the singleton, while VPN status is
     * measured again on every init and isAdOff call.
     */
    public AdmobController() {
        CommonPrefs.init();
        showAdmob = CommonPrefs.prefs.getBoolean("showAdmob", true);
        Object countryChecker = CountryChecker.instance;
        countryBlacklisted = CountryChecker.isBlacklisted(AppContextProvider.getContext().getApplicationContext());
    }

    /**
     * Created on the first call; later calls return the same object, so the stored activity and
     * the initialized flag are shared by all callers.
     */
    public static AdmobController getInstance() {
        if (instance == null) instance = new AdmobController();
        return instance;
    }

    /**
     * Each save method first touches its manager singleton, then writes the whole list as Gson
     * JSON under "admobTargets_" plus a format prefix that matches what getTargets passes to
     * getSavedTargets.
     */
    public static void saveInterstitialTargets(ArrayList<CountItem> targets) {
        InterstitialManager.getInstance();
        String json = new Gson().toJson(targets);
        CommonPrefs.putString("admobTargets_".concat("target_interstitial_"), json);
    }

    public static void saveNativeTargets(ArrayList<CountItem> targets) {
        InterstitialManager.getNativeInstance();
        String json = new Gson().toJson(targets);
        CommonPrefs.putString("admobTargets_".concat("target_native_"), json);
    }

    public static void saveRewardedTargets(ArrayList<CountItem> targets) {
        if (RewardedAdManager.instance == null) {
            RewardedAdManager.instance = new RewardedAdManager(0);
        }
        String json = new Gson().toJson(targets);
        CommonPrefs.putString("admobTargets_".concat("target_rewarded_"), json);
    }

    public static void saveRewardedInterstitialTargets(ArrayList<CountItem> targets) {
        RewardedAdManager.getRewardedInterstitialInstance();
        String json = new Gson().toJson(targets);
        CommonPrefs.putString("admobTargets_".concat("target_rewarded_interstitial_"), json);
    }

    /**
     * Empty input means "all", and each matching type appends its saved list in the order
     * interstitial, native, reward, rewarded_interstitial, so the logged size is a running total.
     * For example "reward" returns only rewarded items, while an unknown string such as "banner"
     * returns an empty list.
     */
    public final ArrayList<CountItem> getTargets(String str) {

        if (str.isEmpty())
            str = "all";

        ArrayList<CountItem> _items = new ArrayList<>();

        if (str.equals("all") || str.equals("interstitial")) {
            _items.addAll(getSavedTargets("target_interstitial_"));
            Log.i(TAG, "getTargets:  interstitial: " + _items.size());
        }

        if (str.equals("all") || str.equals("native")) {
            _items.addAll(getSavedTargets("target_native_"));
            Log.i(TAG, "getTargets: native : " + _items.size());
        }

        if (str.equals("all") || str.equals("reward")) {
            _items.addAll(getSavedTargets("target_rewarded_"));
            Log.i(TAG, "getTargets:  reward: " + _items.size());
        }

        if (str.equals("all") || str.equals("rewarded_interstitial")) {
            _items.addAll(getSavedTargets("target_rewarded_interstitial_"));
            Log.i(TAG, "getTargets:  rewarded_interstitial: " + _items.size());
        }

        return _items;
    }

    public BaseActivity activity;

    public final boolean countryBlacklisted;
    public boolean vpnActive = false;
    /**
     * Set by the first initBase call before any consent or SDK work, so later calls never repeat
     * that work even while the first is still running.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * The activity is stored before the blacklist check, so isAdOff can use it even when init
     * stops early. In a blacklisted country without VPN the listener, which must be non-null here,
     * gets onError and initBase is skipped, leaving initialized false.
     */
    public final void init(boolean isActivity, BaseActivity activity, InitListener listener, AdLoadListener loadListener) {

        this.activity = activity;

        vpnActive = NetworkHelper.isVpnActive(activity);

        Log.i(TAG, "init: vpnStatus:" + vpnActive + ", isCountryBlacklist:" + countryBlacklisted);

        if (countryBlacklisted && !vpnActive) {
            Log.e(TAG, "init: this country is in black list, admob init brake , return ");
            listener.onError("1001 > init: this country is in black list, admob init brake , return ");
            return;
        }

        initBase(isActivity, listener, loadListener);
    }

    public final void initBase(boolean isActivity, InitListener listener, AdLoadListener loadListener) {

        Log.i(TAG, "initBase: ");
        // getAndSet lets only the first caller through; later callers only get onComplete, and
        // only if they passed a listener, which isAdOff does not.
        if (initialized.getAndSet(true)) {
            Log.i(TAG, "AdmobController > init > already initialized, return");
            if (listener != null) listener.onComplete();
            return;
        }

        BaseActivity localActivity = activity;
        InitTask task = new InitTask(this, listener, isActivity, loadListener);
        Log.i(TAG, "AdmobController > init > exec ");

        CommonPrefs.activity = localActivity;

        task.before();


        prepare(localActivity);

        CommonPrefs.init();
        boolean activeGDPR = CommonPrefs.prefs.getBoolean("activeGDPR", false);

        if (activeGDPR || AppConstants.consentDebug.enabled) {
            Log.i(TAG, "AdmobController > init > GDPR Activated and execute...");

            ConsentDebugSettings debugSettings;

            // Debug settings with the configured test device id are attached only in consent debug
            // mode; otherwise the request carries null debug settings.
            if (AppConstants.consentDebug.enabled) {
                ConsentDebugSettings.Builder debugBuilder = new ConsentDebugSettings.Builder(localActivity);
                debugBuilder.geography = 1;
                ((ArrayList) debugBuilder.testDeviceIds).add(AppConstants.testSettings.testDeviceId);
                debugSettings = debugBuilder.build();
            } else {
                debugSettings = null;
            }

            ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
            paramsBuilder.debugSettings = debugSettings;
            ConsentRequestParameters params = new ConsentRequestParameters(paramsBuilder);

            ConsentInformation consentInfo = (ConsentInformation) ((ConsentInfoProvider) ConsentComponent.from(localActivity).consentInfoProvider).get();
            consentInformation = consentInfo;

            ConsentUpdateCallback onSuccess = new ConsentUpdateCallback(this, localActivity, task, 9);
            ConsentFailureListener onFailure = new ConsentFailureListener(10, this, task);

            // Request a consent info update on the consent executor
            synchronized (consentInfo.lock) {
                consentInfo.updateRequested = true;
            }
            ConsentComponent component = consentInfo.component;
            // The success and failure callbacks, each holding the init task, travel with the
            // request that the consent executor runs.
            be updateRequest = new be(component, localActivity, params, onSuccess, onFailure);
            ((ConsentExecutor) component.executor).execute(updateRequest);

            // Stored consent is cleared after the update request is queued but before
            // canRequestAds is checked.
            if (AppConstants.consentDebug.enabled && AppConstants.testSettings.resetConsent)
                consentInformation.reset();

            // This check does not wait for the queued update: if consent already permits ad
            // requests, ads start now.
            if (consentInformation.canRequestAds()) {
                initializeAds(localActivity, task, "already consent accepted");
            }
        } else {
            initializeAds(localActivity, task, "gdpr deactivated from remote config by manager!");
        }


        // Test devices are registered only in debug builds with test devices enabled, sending the
        // configured id together with a fixed second id.
        if (CommonConfig.debug && AppConstants.testSettings.testDeviceEnabled) {
            Log.i(TAG, "AdmobController > init: setup test device.");
            List<String> testDeviceIds = Arrays.asList(AppConstants.testSettings.testDeviceId, "B3EEABB8EE11C2BE770B684D95219ECB");
            ArrayList<String> deviceIds = new ArrayList<>();
            deviceIds.addAll(testDeviceIds);
            MobileAds.setRequestConfiguration(new RequestConfiguration(deviceIds));
        }

    }

    /**
     * Checks run in order: the showAdmob preference read fresh instead of the constructor's field,
     * a stored activity, then the country rule with a newly measured VPN state. Only when all pass
     * does it return false, and it then calls initBase, which starts initialization on the first
     * ad request or does nothing afterwards.
     */
    public final boolean isAdOff(String caller) {
        CommonPrefs.init();
        boolean showAdmob = CommonPrefs.prefs.getBoolean("showAdmob", true);
        if (!showAdmob) {
            CommonPrefs.init();
            Log.e(this.TAG, "AdmobController > isAdOff inactivated from remote config: " + CommonPrefs.prefs.getBoolean("showAdmob", true));
            return true;
        }

        BaseActivity activity = this.activity;
        if (activity == null) {
            Log.e(this.TAG, "AdmobController > isAdOff activity is null ,called from:".concat(caller));
            return true;
        }
        vpnActive = NetworkHelper.isVpnActive(activity);
        if (this.countryBlacklisted && !vpnActive) {
            Log.e(this.TAG, "AdmobController > isAdOff > ad filtered in this country ,called from:".concat(caller));
            return true;
        }
        Log.i(this.TAG, "AdmobController > isAdOff > the Ad is activated");
        initBase(true, null, null);
        return false;
    }

    /**
     * True as soon as any requested name matches a saved interstitial item with a positive count;
     * targets {"home","exit"} against items home=0 and exit=2 gives true, while home=0 alone gives
     * false.
     */
    public final boolean hasInterstitialForTargets(String[] targets) {

        ArrayList<CountItem> allTargets = getTargets("interstitial");

        for (String target : targets) {
            for (CountItem _item : allTargets) {
                if (target.equals(_item.getName()) && _item.getCount() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With waitUntilReady an empty ad queue fails at once with FAILED; without it the manager is
     * asked to show even when nothing is cached.
     */
    public final void showInterstitial(String adCode, boolean waitUntilReady, AdShowListener callback) {

        boolean isOff = isAdOff("showInterstitial");
        if (isOff) {
            callback.onEnd(AdResult.FAILED);
            return;
        }

        InterstitialManager manager = InterstitialManager.getInstance();

        if (waitUntilReady) {
            if (((LinkedList) manager.adQueue).isEmpty()) {
                callback.onEnd(AdResult.FAILED);
                return;
            }
        }

        manager.show(adCode, callback);
    }

    /**
     * True when ads are on and some rewarded placement has a count above zero.
     */
    public final boolean isRewardedEnabled() {
        // isAdOff runs only once a positive count is found, so with no eligible placement the
        // result is false without starting initialization.
        for (CountItem item : getTargets("reward")) {
            if (item.getCount() > 0) return !isAdOff("isRewardedEnabled");
        }
        return false;
    }

    /**
     * When ads are off the listener gets onFail with null; otherwise the rewarded manager is
     * created on demand, the same way saveRewardedTargets does it.
     */
    public final void showReward(String adCode, ServerSideVerificationOptions reward, RewardListener callback) {
        boolean isOff = isAdOff("showReward");
        if (isOff) {
            callback.onFail(null);
            return;
        }

        if (RewardedAdManager.instance == null) {
            RewardedAdManager.instance = new RewardedAdManager(0);
        }

        RewardedAdManager.instance.show(adCode, reward, callback);
    }

}
