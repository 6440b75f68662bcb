// Stand-in for the Google Mobile Ads SDK's internal unified native mapper.
package com.google.android.gms.internal.ads;

public class U8_2 {
}
