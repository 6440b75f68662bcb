// Stands in for the measurement library's trigger-URI registrar: keeps the registration requests it gets.
package app.upload;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class TriggerRegistrar extends component.BaseComponent {
    public PendingTask pendingTask;
    public final BlockingQueue<Integer> requests = new LinkedBlockingQueue<>();

    public TriggerRegistrar(UploadRoot provider) {
        super(provider);
    }

    public void register(int source) {
        requests.add(source);
    }
}
