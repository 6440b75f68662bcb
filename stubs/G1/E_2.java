// Stand-in for WorkManager's WorkRequest.
package G1;

public class E_2 {
}
