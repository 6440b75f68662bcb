// Stand-in for Play services' Preconditions (j: checkState).
package R3;

public class u_2 {
    public static void j(String message, boolean state) {
        if (!state) throw new IllegalStateException(message);
    }
}
