// Stand-in for Play services' Preconditions (j: checkState), on AndroidX's Preconditions.checkState.
package R3;

import androidx.core.util.Preconditions;

public class u_2 {
    public static void j(String message, boolean state) {
        Preconditions.checkState(state, message);
    }
}
