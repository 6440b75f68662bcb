// Stands in for the AndroidX view drag helper as the bottom sheet's settling uses it.
package drag;

public interface DragHelper {
    boolean isSettling();
}
