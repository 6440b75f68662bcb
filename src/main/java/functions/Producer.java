package functions;

import kotlin.jvm.functions.Function0;

/** A function without arguments that gives a value (Kotlin's () -> T). */
public interface Producer<T> extends Function0<T> {
}
