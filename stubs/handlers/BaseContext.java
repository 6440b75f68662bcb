// Stand-in for kotlinx-coroutines' EmptyCoroutineContext (LazySupplier kind 23).
package handlers;

public final class BaseContext {
    public static final BaseContext INSTANCE = new BaseContext();
}
