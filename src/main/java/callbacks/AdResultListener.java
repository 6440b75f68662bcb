package callbacks;

/**
 * Gets a loaded ad, or null when the load failed.
 */
public interface AdResultListener {
    void onResult(Object ad);
}
