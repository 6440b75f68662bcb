// Stand-in for WorkManager's ConstraintTracker (currentValue: its current state).
package constrainttrack;

public class ConstraintTracker {
    public Object currentValue;
}
