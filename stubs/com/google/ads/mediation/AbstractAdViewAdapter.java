// Stand-in for the Google Mobile Ads SDK's mediation AbstractAdViewAdapter.
package com.google.ads.mediation;

public class AbstractAdViewAdapter {
}
