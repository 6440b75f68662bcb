// Stand-in for WorkManager multiprocess' RemoteListenableDelegatingWorker (b: its worker parameters, whose a is the id).
package androidx.work.multiprocess;

import java.util.UUID;

public class RemoteListenableDelegatingWorker {
    public final Parameters b = new Parameters();
    public int stopReason;

    public int getStopReason() {
        return stopReason;
    }

    public static class Parameters {
        public UUID a;
    }
}
