/*
 * Runnable that carries a long argument to an ActivityTimer, either directly or through a
 * DeferredOwner's provider.
 */
package app.upload;

public final class DeferredTask implements Runnable {
    public final long argument;
    public final int taskType;
    public final TaskOwner target;

    public DeferredTask(TaskOwner target, long argument, int taskType) {
        this.taskType = taskType;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        // Type 0 needs target to be an ActivityTimer. Every other type needs a DeferredOwner,
        // whose pending field is set to null only after handleDeferred returns.
        switch (this.taskType) {
            case 0:
                ((ActivityTimer) this.target).handleScheduled(this.argument);
                break;
            default:
                DeferredOwner task = (DeferredOwner) this.target;
                ActivityTimer activityTimer = task.provider.activityTimer;
                UploadRoot.checkCreated(activityTimer);
                activityTimer.handleDeferred(this.argument);
                task.pending = null;
                break;
        }
    }
}
