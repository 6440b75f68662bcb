// Stand-in for an R8-merged lambda; here it cancels a scheduled timeout.
package D;

import java.util.concurrent.ScheduledFuture;

public class b_2 implements Runnable {
    private final ScheduledFuture timeout;

    public b_2(ScheduledFuture timeout, int kind) {
        this.timeout = timeout;
    }

    @Override
    public void run() {
        timeout.cancel(true);
    }
}
