// Stand-in for CameraX's SynchronizedCaptureSessionBaseImpl (named only by AdCallbackDispatcher's merged camera body).
package x;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class W_2 {
    public final Quirk v = new Quirk();
    public final Repository b = new Repository();
    public Handler c;
    public final Object a_3 = new Object();
    public boolean m;
    public c0.k_2 h;
    public c0.h_2 i;

    public void j() {
    }

    public void l(String message) {
    }

    public void m(List outputConfigs) throws G.I_2 {
    }

    /** v.b: close the other sessions before opening one. */
    public static class Quirk {
        public boolean b;
    }

    /** The capture session repository: E() the sessions, Q() one that is opening. */
    public static class Repository {
        private final ArrayList<W_2> sessions = new ArrayList<>();

        public Object E() {
            return new ArrayList<>(sessions);
        }

        public void Q(W_2 session) {
            sessions.add(session);
        }
    }
}
