// Stand-in for kotlinx-coroutines' launch on GlobalScope: the block runs on a background thread; a failure is logged, as a coroutine exception handler would.
package app.scope;

import android.util.Log;

import app.function.TwoArgFunction;

import kotlinx.coroutines.CoroutineScope;

public final class Launcher {
    public static void launch(CoroutineScope scope, Object context, Object start, TwoArgFunction block, int defaults) {
        Thread thread = new Thread(() -> {
            try {
                block.invoke(scope, null);
            } catch (RuntimeException e) {
                Log.e("Launcher", "coroutine failed", e);
            }
        });
        thread.setDaemon(true);
        thread.start();
    }
}
