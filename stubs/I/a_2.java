// Stand-in for CameraX's direct executor (also the dispatcher AppInit launches on).
package I;

import tasks.TaskDispatcher;

public class a_2 implements TaskDispatcher {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
