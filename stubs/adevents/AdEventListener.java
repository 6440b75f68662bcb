// Stand-in for the Google Mobile Ads SDK's AdListener.
package adevents;

public abstract class AdEventListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(AdLoadError error) {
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
