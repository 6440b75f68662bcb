// Stands in for the Material bottom sheet's settling tracker (package-private in the library).
package sheet;

public class SettleTracker {
    public boolean posted;
    public Object behavior;
    public androidx.customview.widget.ViewDragHelper dragHelper;
    public int targetState;

    public void settleTo(int state) {
        targetState = state;
    }
}
