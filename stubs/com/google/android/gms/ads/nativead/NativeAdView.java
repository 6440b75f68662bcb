// Stand-in for the Google Mobile Ads SDK's NativeAdView: a plain FrameLayout that holds its asset views.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View callToActionView;

    public NativeAdView(Context context) {
        super(context);
    }

    /** The real view tracks impressions and clicks for the ad; the stand-in has none to track. */
    public void setNativeAd(NativeAd nativeAd) {
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }
}
