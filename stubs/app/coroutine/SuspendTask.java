// Stand-in for Kotlin's SuspendLambda: a coroutine body that makes its coroutine and runs its steps.
package app.coroutine;

import app.continuation.Resumable;

public abstract class SuspendTask implements Resumable {
    public SuspendTask(int arity, Resumable completion) {
    }

    public abstract Resumable createCoroutine(Resumable completion, Object value);

    public abstract Object runRemoteConfigInit(Object result);
}
