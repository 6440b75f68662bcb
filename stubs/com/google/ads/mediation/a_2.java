// Stand-in for the Google Mobile Ads SDK's mediation native mapper (override-impression and override-click flags).
package com.google.ads.mediation;

public class a_2 {
    public boolean m;
    public boolean n;
}
