// Stands in for a library call waiting to run.
package calls;

public interface PendingCall {
    void execute();
}
