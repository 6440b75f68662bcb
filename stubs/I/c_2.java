// Stand-in for CameraX's HandlerScheduledExecutorService, on a one-thread scheduled pool.
package I;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class c_2 extends ScheduledThreadPoolExecutor {
    public c_2() {
        super(1);
    }
}
