// Stands in for the Mobile Ads SDK's query client stub.
package adclient;

public class QueryStub {
    public com.google.android.gms.internal.ads.R9 callback;
}
