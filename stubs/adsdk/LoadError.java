// Stand-in for the Google Mobile Ads SDK's LoadAdError (interstitial loads).
package adsdk;

public class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
