// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (interstitials).
package adsdk;

import adsdkerror.ShowError;

public abstract class ShowCallback {
    public abstract void onDismissed();

    public abstract void onFailedToShow(ShowError error);

    public abstract void onShowed();
}
