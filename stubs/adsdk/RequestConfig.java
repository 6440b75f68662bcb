// Stand-in for the Google Mobile Ads SDK's RequestConfiguration (test device ids).
package adsdk;

import java.util.ArrayList;

public class RequestConfig {
    public final ArrayList<String> testDeviceIds;

    public RequestConfig(ArrayList<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
