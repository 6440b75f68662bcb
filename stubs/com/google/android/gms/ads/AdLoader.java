// Stand-in for the Google Mobile Ads SDK's AdLoader (native ads): a load answers one native ad, or a failure.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.yb;

public class AdLoader {
    /** The loader's engine; d() tells whether a load is running. */
    public final Engine b = new Engine();
    private final NativeAd.OnNativeAdLoadedListener onLoaded;
    private final AdListener listener;
    private final String adUnitId;

    public AdLoader(Context context, String adUnitId, NativeAd.OnNativeAdLoadedListener onLoaded, AdListener listener) {
        this.onLoaded = onLoaded;
        this.listener = listener;
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        b.loading = true;
        MobileAds.answer(adUnitId, () -> {
            b.loading = false;
            onLoaded.onNativeAdLoaded(new yb());
            listener.onAdLoaded();
        }, () -> {
            b.loading = false;
            listener.onAdFailedToLoad(new LoadAdError("No fill."));
        });
    }

    public static class Engine {
        boolean loading;

        public boolean d() {
            return loading;
        }
    }
}
