// Stands in for the Mobile Ads SDK's content-fetch task state.
package content;

public class ContentFetcher {
    public boolean enabled;
    public final Object lock = new Object();
    public com.google.android.gms.internal.ads.Y5_2 loader;

    public boolean hasContent() {
        return false;
    }

    public boolean isCurrent() {
        return false;
    }
}
