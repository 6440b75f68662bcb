/*
 * One-shot initialization for components tied to an UploadRoot: construction bumps the root's
 * registeredCount, and initialize() then runs load().
 */
package app.upload;

public abstract class InitializableComponent extends component.BaseComponent {
    public boolean initialized;

    public InitializableComponent(UploadRoot provider) {
        super(provider);
        this.provider.registeredCount++;
    }

    public final void ensureInitialized() {
        if (!this.initialized) throw new IllegalStateException("Not initialized");
    }

    public abstract boolean load();

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // A false return from load() means success: only then is initializedCount atomically
        // incremented and initialized set. True leaves both untouched, so initialize() may be
        // called again.
        if (!load()) {
            this.provider.initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }
}
