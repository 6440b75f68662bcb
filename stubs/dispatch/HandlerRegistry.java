// Stand-in for the holder of the image loader's default IO dispatcher (LazySupplier kind 23).
package dispatch;

import handlers.ResponseHandler;

public final class HandlerRegistry {
    public static final ResponseHandler defaultHandler = new ResponseHandler();
}
