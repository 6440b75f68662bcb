// Stand-in for AndroidX concurrent-futures' CallbackToFutureAdapter (q(): getFuture).
package P9;

public class b_2 {
    public static c0.k_2 q(c0.i_2 resolver) {
        c0.k_2 future = new c0.k_2();
        try {
            resolver.y(new c0.h_2());
        } catch (Exception e) {
            future.completeExceptionally(e);
        }
        return future;
    }
}
