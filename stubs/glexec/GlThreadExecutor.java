// Stand-in for CameraX's GL-thread executor; the stand-in runs each task at once.
package glexec;

import java.util.concurrent.Executor;

public class GlThreadExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
