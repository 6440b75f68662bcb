// Stands in for the Mobile Ads SDK's content loader.
package com.google.android.gms.internal.ads;

public class Y5_2 {
    public void b() {
    }
}
