/*
 * Pairs a Google Mobile Ads native ad with a NativeAdCell so both travel as one value; both fields
 * are set once in the constructor.
 */
package co.bravatra.commonlib.admob.models;

import adcells.NativeAdCell;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeObject {

    private final NativeAd nativeAd;
    private final NativeAdCell nativeAddCell;

    public NativeObject(NativeAd nativeAd, NativeAdCell nativeAddCell) {
        this.nativeAd = nativeAd;
        this.nativeAddCell = nativeAddCell;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public NativeAdCell getNativeAddCell() {
        return nativeAddCell;
    }
}
