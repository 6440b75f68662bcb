// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback.
package adload;

import adsdk.LoadError;

public abstract class LoadCallback {
    public abstract void onFailedToLoad(LoadError error);

    public abstract void onLoaded(Object ad);
}
