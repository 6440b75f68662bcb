package com.belvetec.ang.ui;

import java.util.TimerTask;

/** The connection timer's tick: shows the time since the connection started. */
public final class ConnectionTimerTask extends TimerTask {
    private final MainActivity activity;
    private final long startMillis;

    public ConnectionTimerTask(MainActivity activity, long startMillis) {
        this.activity = activity;
        this.startMillis = startMillis;
    }

    @Override
    public void run() {
        String text = MainActivity.formatConnectionTime(System.currentTimeMillis() - startMillis);
        // DispatchTask kind 24 calls showTime(activity, text) on the main thread.
        activity.runOnUiThread(new app.task.DispatchTask(24, activity, text));
    }

    /** Shows text as the connection time. */
    public static void showTime(MainActivity activity, String text) {
        activity.binding.txtTime.setText(text);
    }
}
