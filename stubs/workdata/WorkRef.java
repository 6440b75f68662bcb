// Stand-in for WorkManager's WorkGenerationalId.
package workdata;

public class WorkRef {
}
