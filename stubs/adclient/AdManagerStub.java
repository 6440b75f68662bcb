// Stands in for the Mobile Ads SDK's ad manager client stub.
package adclient;

public class AdManagerStub {
    public AdLoadListener listener;
}
