// Stand-in for Play services' RuntimeExecutionException.
package o4;

public class f_2 extends RuntimeException {
    public f_2(Exception cause) {
        super(cause);
    }
}
