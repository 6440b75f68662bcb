// Stand-in for the Google Mobile Ads SDK's RequestConfiguration (test device ids).
package com.google.android.gms.ads;

import java.util.ArrayList;

public class RequestConfiguration {
    public final ArrayList<String> testDeviceIds;

    public RequestConfiguration(ArrayList<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
