// Stands in for the Mobile Ads SDK's ad loader client stub.
package adclient;

public class AdLoaderStub {
    public AdManagerStub loader;
}
