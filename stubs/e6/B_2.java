// Stand-in for Firebase Messaging's WakeLockHolder (b: completeWakefulIntent).
package e6;

import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class B_2 {
    /** Intents whose wake lock is still held. */
    public static final Set<Intent> wakeful = new HashSet<>();

    public static void b(Intent intent) {
        wakeful.remove(intent);
    }
}
