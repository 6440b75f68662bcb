// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (interstitials).
package adsdk;

import com.google.android.gms.ads.AdError;

public abstract class ShowCallback {
    public abstract void onDismissed();

    public abstract void onFailedToShow(AdError error);

    public abstract void onShowed();
}
