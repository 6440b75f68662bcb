// Stand-in for the UMP SDK's executor: runs consent updates on the main thread.
package consentinfo;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class ConsentExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
