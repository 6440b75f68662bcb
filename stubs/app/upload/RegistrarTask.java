// Stands in for the measurement library's registration runnable.
package app.upload;

public final class RegistrarTask implements Runnable {
    private final TriggerRegistrar registrar;
    private final int source;

    public RegistrarTask(TriggerRegistrar registrar, int source) {
        this.registrar = registrar;
        this.source = source;
    }

    @Override
    public void run() {
        registrar.register(source);
    }
}
