// Stand-in for the target of a CameraX AsyncFunction method reference (d returns a ListenableFuture).
package I0;

public interface M_2 {
    Object d(Object value);
}
