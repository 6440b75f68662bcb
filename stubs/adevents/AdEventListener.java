// Stand-in for the Google Mobile Ads SDK's AdListener.
package adevents;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdEventListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
