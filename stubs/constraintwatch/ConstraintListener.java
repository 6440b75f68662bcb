// Stand-in for WorkManager's ConstraintListener.
package constraintwatch;

public interface ConstraintListener {
    void onConstraintChanged(Object value);
}
