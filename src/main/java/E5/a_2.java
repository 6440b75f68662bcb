package E5;

import co.bravatra.commonlib.admob.AdmobController;

import com.belvetec.ang.ui.BaseActivity;

import init.InitTask;

/**
 * R8-merged lambda; {@code kind} picks the body. 9: the consent update succeeded (a = the
 * controller, b = the activity, c = the InitTask), so the listener hears the consent answer and
 * the ads start when consent allows them.
 */
public final class a_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public a_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdmobController controller = (AdmobController) a;
        InitTask task = (InitTask) c;
        boolean granted = controller.consentInformation.canRequestAds();
        task.onConsent(granted);
        if (granted) controller.initializeAds((BaseActivity) b, task, "consent info updated");
    }
}
