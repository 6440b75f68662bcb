package com.belvetec.ang.ui;

import java.util.TimerTask;

/** The connection timer's tick: shows the time since the connection started. */
public final class MainActivity$initConnectionTimer$1 extends TimerTask {
    private final MainActivity activity;
    private final long startMillis;

    public MainActivity$initConnectionTimer$1(MainActivity activity, long startMillis) {
        this.activity = activity;
        this.startMillis = startMillis;
    }

    @Override
    public void run() {
        String text = MainActivity.formatConnectionTime(System.currentTimeMillis() - startMillis);
        activity.runOnUiThread(() -> a(activity, text));
    }

    /** Shows text as the connection time. */
    public static void a(MainActivity activity, String text) {
        activity.binding.txtTime.setText(text);
    }
}
