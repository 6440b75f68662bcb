// Stands in for a Mobile Ads SDK flag; b is the content-fetch flag, off by default.
package com.google.android.gms.internal.ads;

public final class a8_2 {
    public static final a8_2 b = new a8_2(Boolean.FALSE);
    public Object value;

    public a8_2(Object value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }
}
