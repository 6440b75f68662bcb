// Stand-in for the Google Mobile Ads SDK's InterstitialAd: a show reports shown, then dismissed.
package interstitial;

import android.app.Activity;
import android.content.Context;

import adload.LoadCallback;
import adsdk.ShowCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class LoadedInterstitial {
    public ShowCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback loadCallback) {
        MobileAds.answer(adUnitId, () -> loadCallback.onLoaded(new LoadedInterstitial()),
                () -> loadCallback.onFailedToLoad(new LoadAdError("No fill.")));
    }

    public void show(Activity activity) {
        MobileAds.post(() -> {
            callback.onShowed();
            callback.onDismissed();
        });
    }
}
