// Stands in for the Play services holder of a task cancel listener.
package callbacks;

public class CallbackHandle {
    public final Object lock = new Object();
    public Object callback;
}
