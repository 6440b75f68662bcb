// Stand-in for WorkManager's TimeLimiter (launcher: its WorkLauncher).
package workexec;

public class LaunchContext {
    public Object launcher;
}
