// Stands in for the measurement library's component base: a part of the service root.
package component;

import app.upload.UploadRoot;

public abstract class BaseComponent {
    public final UploadRoot provider;

    public BaseComponent(UploadRoot provider) {
        this.provider = provider;
    }

    // Fails unless called on the root's worker thread
    public final void checkState() {
        provider.scheduler.checkState();
    }

    // Work a part runs when a task hands it on; none by default
    public void execute() {
    }
}
