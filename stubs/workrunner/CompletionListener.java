// Stand-in for WorkManager's ExecutionListener.
package workrunner;

public interface CompletionListener {
    void onCompleted(workdata.WorkRef work, boolean needsReschedule);
}
