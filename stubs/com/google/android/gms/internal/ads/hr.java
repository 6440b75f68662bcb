// Stand-in for the Google Mobile Ads SDK's internal class hr (not served): its linear interpolation, as called.
package com.google.android.gms.internal.ads;

public final class hr {
    /** Returns (a - b) * t + d: with b = d, the value from b to a at fraction t. */
    public static float c(float a, float b, float t, float d) {
        return (a - b) * t + d;
    }
}
