// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback.
package adload;

import com.google.android.gms.ads.LoadAdError;

public abstract class LoadCallback {
    public abstract void onFailedToLoad(LoadAdError error);

    public abstract void onLoaded(Object ad);
}
