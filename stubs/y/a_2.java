// Stand-in for CameraX's CameraAccessExceptionCompat.
package y;

public class a_2 extends Exception {
}
