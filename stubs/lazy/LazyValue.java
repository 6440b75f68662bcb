// Stand-in for Kotlin's synchronized lazy (SynchronizedLazyImpl) under the name the code gives it; it hands on to kotlin.LazyKt.lazy. The Kotlin files delegate to it: LazySupplier is a raw Producer, which Kotlin's lazy<T> does not take.
package lazy;

import functions.Producer;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyValue<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    // raw: LazySupplier produces the value of each kind it is built for
    @SuppressWarnings("unchecked")
    public LazyValue(Producer producer) {
        lazy = LazyKt.lazy(producer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
