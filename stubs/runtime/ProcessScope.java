// Stand-in for kotlinx-coroutines' process-wide scope: launch runs the work on the given dispatcher.
package runtime;

import tasks.TaskDispatcher;

public final class ProcessScope {
    public static final ProcessScope instance = new ProcessScope();
    public final Scope scope = new Scope();

    public static final class Scope {
        public void launch(TaskDispatcher dispatcher, Runnable block) {
            dispatcher.execute(block);
        }
    }
}
