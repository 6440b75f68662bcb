// Stands in for the measurement library's owner of a pending deferred task.
package app.upload;

public class DeferredOwner implements TaskOwner {
    public final UploadRoot provider;
    public Runnable pending;

    public DeferredOwner(UploadRoot provider) {
        this.provider = provider;
    }
}
