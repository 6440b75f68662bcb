// Stand-in for Guava's ListenableFuture (a(): addListener).
package r5;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface b_2 extends Future<Object> {
    void a(Runnable listener, Executor executor);
}
