// Stand-in for WorkManager's StartStopToken.
package workrunner;

public class RunToken {
}
