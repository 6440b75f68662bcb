// Stand-in for the Google Mobile Ads SDK's ServerSideVerificationOptions.
package com.google.android.gms.ads.rewarded;

public class ServerSideVerificationOptions {
}
