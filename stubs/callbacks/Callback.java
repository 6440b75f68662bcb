// Stands in for the Play services task cancel listener.
package callbacks;

public interface Callback {
    void invoke();
}
