package co.bravatra.commonlib.admob.models;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A loaded native ad with its expiry time, name and use count.
 */
public class NativeServedItem {
    private NativeAd nativeAd;
    private long time;
    private String name;
    private int used;

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public int getUsed() {
        return used;
    }
}
