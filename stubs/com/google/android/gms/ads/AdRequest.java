// Stand-in for the Google Mobile Ads SDK's AdRequest (interstitial, rewarded and native loads).
package com.google.android.gms.ads;

public class AdRequest {
}
