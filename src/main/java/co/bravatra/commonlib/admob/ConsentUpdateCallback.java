package co.bravatra.commonlib.admob;

import android.database.Cursor;

import com.belvetec.ang.ui.BaseActivity;

import init.InitTask;

import java.util.HashMap;
import java.util.Map;

/**
 * R8-merged lambda; {@code kind} picks the body. 9: the consent update succeeded (a = the
 * controller, b = the activity, c = the InitTask), so the listener hears the consent answer and
 * the ads start when consent allows them. 17: maps the log_event_dropped rows into client metrics,
 * their counts (b) per log source and reason.
 */
public final class ConsentUpdateCallback implements Runnable, i3.f_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public ConsentUpdateCallback(Object a, Object b, Object c, int kind) {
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

    @Override
    public Object apply_2(Object value) {
        Cursor cursor = (Cursor) value;
        Map counts = (Map) b;
        while (cursor.moveToNext()) {
            ((Map) counts.computeIfAbsent(cursor.getString(0), source -> new HashMap())).put(cursor.getInt(1), cursor.getLong(2));
        }
        return new e3.a_2(counts);
    }
}
