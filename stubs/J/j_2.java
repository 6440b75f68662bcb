// Stand-in for CameraX's immediate failed future.
package J;

public class j_2 extends c0.k_2 {
    public j_2(Exception error, int kind) {
        completeExceptionally(error);
    }
}
