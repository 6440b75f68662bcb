// Stand-in for the Callable that Play services' Tasks.call runs.
package messaging;

public interface BackgroundCall {
    Object execute() throws Exception;
}
