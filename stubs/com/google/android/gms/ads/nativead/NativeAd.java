// Stand-in for the Google Mobile Ads SDK's NativeAd: the assets a screen binds, with plain values.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.ads.yb;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    public String getHeadline() {
        return "Stand-in ad";
    }

    public String getBody() {
        return "An ad from the stand-in ads SDK.";
    }

    public List<Image> getImages() {
        return Collections.singletonList(new Image());
    }

    public String getCallToAction() {
        return "Open";
    }

    public static class Image {
        public Drawable getDrawable() {
            return new ColorDrawable(0xFF3F51B5);
        }
    }

    /** A load hands over the SDK's own native ad, a yb. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(yb ad);
    }
}
