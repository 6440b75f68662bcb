/*
 * Defines the Error raised when reflection support is absent at runtime. The no-argument
 * constructor supplies a fixed message, and the others pass a message, a cause or both to Error.
 */
package app.reflect;

import kotlin.jvm.internal.Intrinsics;

public final class KotlinReflectionNotFoundError extends Error {
    public KotlinReflectionNotFoundError() {
        super("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
    }

    public KotlinReflectionNotFoundError(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    /**
     * The int argument has no effect, and the message is not null-checked here as it is in the
     * single-argument constructor.
     */
    public KotlinReflectionNotFoundError(String message, int i) {
        super(message);
    }

    public KotlinReflectionNotFoundError(String message, Throwable th) {
        super(message, th);
    }

    public KotlinReflectionNotFoundError(Throwable th) {
        super(th);
    }
}
