/*
 * Counts down from a given number of milliseconds and gives the callback the truncated remaining
 * seconds on each tick and an explicit 0 from onFinish.
 */
package app.settings;

import android.os.CountDownTimer;

import functions.Callback;

// Reports the remaining whole seconds once per second
public final class SplashCountdownTimer extends CountDownTimer {
    public final Callback callback;

    public SplashCountdownTimer(long millisInFuture, Callback callback) {
        super(millisInFuture, 1000L);
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
        Integer n = 0;
        this.callback.invoke(n);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms remaining reports 2.
        Integer n = Integer.valueOf((int) (millisUntilFinished / 1000));
        this.callback.invoke(n);
    }
}
