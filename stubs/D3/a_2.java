// Stand-in for the Google Mobile Ads SDK's NativeAd.OnNativeAdLoadedListener.
package D3;

import com.google.android.gms.internal.ads.yb;

public interface a_2 {
    void d(yb ad);
}
