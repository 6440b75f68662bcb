// Stand-in for Kotlin's CoroutineSingletons.
package app.suspension;

public enum SuspendMarker {
    COROUTINE_SUSPENDED
}
