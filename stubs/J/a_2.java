// Stand-in for CameraX's AsyncFunction.
package J;

public interface a_2 {
    r5.b_2 apply(Object input) throws Exception;
}
