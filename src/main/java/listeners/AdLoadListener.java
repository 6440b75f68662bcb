package listeners;

/**
 * Gets the loaded interstitial, or null when its load failed.
 */
public interface AdLoadListener {
    void onResult(Object ad);
}
