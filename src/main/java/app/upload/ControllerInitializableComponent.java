/*
 * Gives controller components a one-shot initialize step. Construction bumps the controller's
 * registeredCount, and a successful initialize() runs onInitialize(), bumps initializedCount and
 * sets initialized, so the two counts match once every component is set up.
 */
package app.upload;

public abstract class ControllerInitializableComponent extends ControllerComponent {
    public boolean initialized;

    public ControllerInitializableComponent(ControllerRoot controller) {
        super(controller);
        controller.registeredCount++;
    }

    public final void ensureInitialized() {
        if (!initialized) throw new IllegalStateException("Not initialized");
    }

    public abstract void onInitialize();

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        controller.initializedCount++;
        initialized = true;
    }
}
