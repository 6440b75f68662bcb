// Stand-in for Play services' TaskCompletionSource.
package tasks;

public class CompletionSource {
    public Object result;
    public Exception error;

    /**
     * A repeat call overwrites the value, unlike Play services, which throws once the task is
     * complete.
     */
    public void setResult(Object result) {
        this.result = result;
    }

    public void setError(Exception error) {
        this.error = error;
    }
}
