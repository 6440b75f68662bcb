// Stand-in for Play services' OnFailureListener.
package o4;

public interface d_2 {
    void e(Exception error);
}
