// Stand-in for Play services' TaskCompletionSource as Crashlytics uses it: completed once, with a value.
package app.signal;

public final class TaskSignal {
    public boolean completed;
    public Object value;

    public void complete(Object value) {
        this.value = value;
        completed = true;
    }
}
