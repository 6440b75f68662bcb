// Stand-in for AndroidX concurrent-futures' SafeFuture.
package c0;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class k_2 extends CompletableFuture<Object> implements r5.b_2 {
    @Override
    public void a(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }
}
