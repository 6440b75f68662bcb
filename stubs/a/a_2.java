// Stand-in for AndroidX's Preconditions (checkState).
package a;

public class a_2 {
    public static void j(String message, boolean state) {
        if (!state) throw new IllegalStateException(message);
    }
}
