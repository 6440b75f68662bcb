package co.bravatra.commonlib.admob;

import android.app.Activity;
import co.bravatra.commonlib.CommonPrefs;
import android.util.Log;

import callbacks.AdResultListener;

import co.bravatra.commonlib.AppContextProvider;
import co.bravatra.commonlib.admob.enums.AdResult;
import co.bravatra.commonlib.admob.models.CountItem;
import co.bravatra.commonlib.admob.models.NativeObject;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

import listeners.AdLoadListener;
import listeners.AdShowListener;

/**
 * Interstitial manager merged with the native ad manager: getInstance() serves interstitials,
 * getNativeInstance() native ads.
 */
public final class InterstitialManager extends AdController {

    public static InterstitialManager instance;
    public static InterstitialManager nativeInstance;

    public final String tag;
    /** Loaded interstitials, oldest first. */
    public final LinkedList<CachedAd> adQueue = new LinkedList<>();
    /** Waiters: PendingRequests in a ConcurrentLinkedQueue, or PendingNativeRequests in an ArrayList. */
    public final Collection pendingRequests;
    public final ArrayList nativeServedItems = new ArrayList<>();
    /** The loaded native ads are the served items. */
    public final ArrayList nativeAds = nativeServedItems;
    public AdLoader adLoader;
    public int retryCount;
    public int maxRetries;
    public String currentTarget;

    private InterstitialManager(boolean forNative) {
        tag = forNative ? "NativeManager" : "InterstitialManager";
        pendingRequests = forNative ? new ArrayList<PendingNativeRequest>() : new ConcurrentLinkedQueue<PendingRequest>();
    }

    public static InterstitialManager getInstance() {
        if (instance == null) instance = new InterstitialManager(false);
        return instance;
    }

    public static InterstitialManager getNativeInstance() {
        if (nativeInstance == null) nativeInstance = new InterstitialManager(true);
        return nativeInstance;
    }

    /**
     * Shows an interstitial for the placement, loading one first when none is cached. FAILED when
     * the placement has no saved target with a count above zero, or when the load fails.
     */
    public void show(String name, AdShowListener callback) {
        CountItem item = null;
        for (CountItem saved : getSavedTargets("target_interstitial_")) {
            if (saved.getName().equals(name) && saved.getCount() > 0) item = saved;
        }
        if (item == null) {
            callback.onEnd(AdResult.FAILED);
            return;
        }
        currentTarget = name;
        setCount(getCount("interstitial_", name) + 1, "interstitial_" + name);
        CountItem target = item;
        if (adQueue.isEmpty()) {
            retryCount = 0;
            loadAd(name, ad -> {
                if (ad == null) callback.onEnd(AdResult.FAILED);
                else display(name, callback, target);
            });
        } else {
            display(name, callback, target);
        }
    }

    private void display(String name, AdShowListener callback, CountItem item) {
        InterstitialAd ad = adQueue.poll().ad;
        callback.onLoad();
        ad.setFullScreenContentCallback(new InterstitialShowCallback(this, name, callback, item));
        countSeen();
        ad.show(CommonPrefs.activity);
    }

    /**
     * Loads one interstitial; the callback, when given, waits in pendingRequests for a result. A
     * failed load's retry keeps out the callback that the failure already answered.
     */
    @SuppressWarnings("unchecked")
    public void loadAd(String from, AdLoadListener callback) {
        Log.i(tag, "loadAd: " + from);
        if (callback != null && !from.equals("onAdFailedToLoad , retry")) pendingRequests.add(new PendingRequest(from, callback));
        maxRetries = CommonPrefs.getInt(2, "admobRetryOnFail");
        InterstitialAd.load(AppContextProvider.getContext(), getAdUnitId("interstitial"), new AdRequest(),
                new InterstitialLoadCallback(this, callback));
    }

    public void preload(String from) {
        retryCount = 0;
        loadAd(from, null);
    }

    /** The requester gets the next native ad as a NativeObject, the form the screens bind. */
    @SuppressWarnings("unchecked")
    public void loadNative(String name, AdResultListener callback) {
        pendingRequests.add(new PendingNativeRequest(name, ad -> callback.onResult(new NativeObject((NativeAd) ad, null))));
        loadNative(new AdRequest());
    }

    /** A loaded native ad is kept for an hour. */
    public void loadNative(AdRequest request) {
        Activity activity = CommonPrefs.activity;
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.HOUR, 1);
        maxRetries = CommonPrefs.getInt(2, "admobRetryOnFail");
        adLoader = new AdLoader(activity, getAdUnitId("native"), new AdCallbackDispatcher(this, activity, expiry, null, 0),
                new AdEventForwarder(0, this, request));
        adLoader.loadAd(request);
    }
}
