package listeners;

/**
 * Told how an ad start goes: before it runs, the consent answer, then completion or an error.
 */
public interface InitListener {
    void before();

    void onConsent(boolean granted);

    void onComplete();

    void onError(String error);
}
