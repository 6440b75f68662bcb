// Stand-in for WorkManager multiprocess' RemoteWorkManagerClient (i: its log tag, b: cleanUp).
package androidx.work.multiprocess;

public class RemoteWorkManagerClient {
    public static final String i = "RemoteWorkManagerClient";
    /** The bound service session, dropped by b(). */
    public Object session;

    public void b() {
        session = null;
    }
}
