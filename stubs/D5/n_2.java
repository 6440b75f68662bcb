// Stand-in for the Callable that Crashlytics' background worker chains (it returns a Task).
package D5;

public interface n_2 {
    Object call() throws Exception;
}
