// Stand-in for CameraX's direct executor.
package I;

import java.util.concurrent.Executor;

public class a_2 implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
