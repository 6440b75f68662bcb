package init;

import co.bravatra.commonlib.admob.AdmobController;

import java.util.concurrent.atomic.AtomicBoolean;

import listeners.AdLoadListener;
import listeners.InitListener;

/**
 * One ad start: tells its listener before it runs, the consent answer, and when the ads SDK is up.
 */
public final class InitTask {
    public final AdmobController controller;
    public final InitListener listener;
    public final boolean isActivity;
    public final AdLoadListener loadListener;
    private final AtomicBoolean started = new AtomicBoolean(false);

    public InitTask(AdmobController controller, InitListener listener, boolean isActivity, AdLoadListener loadListener) {
        this.controller = controller;
        this.listener = listener;
        this.isActivity = isActivity;
        this.loadListener = loadListener;
    }

    public void before() {
        if (listener != null) listener.before();
    }

    /**
     * True the first time only: consent given earlier and the consent update may both start the
     * ads.
     */
    public boolean start() {
        return !started.getAndSet(true);
    }

    public void onConsent(boolean granted) {
        if (listener != null) listener.onConsent(granted);
    }

    public void complete() {
        if (listener != null) listener.onComplete();
    }
}
