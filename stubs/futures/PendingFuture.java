// Stand-in for the ListenableFuture of WorkManager multiprocess' service binding.
package futures;

import java.util.concurrent.ExecutionException;

public interface PendingFuture {
    Object get() throws ExecutionException, InterruptedException;
}
