// Stand-in for a Mobile Ads internal holding an executor (d) and a span consumer (b).
package com.google.android.gms.internal.ads;

public class Pc {
    public Object d;
    public Object b;
}
