// Stand-in for the Google Mobile Ads SDK's AdLoadCallback: a load reports the loaded ad or a LoadAdError.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public abstract void onAdFailedToLoad(LoadAdError adError);

    public abstract void onAdLoaded(AdT ad);
}
