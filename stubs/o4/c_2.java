// Stand-in for Play services' OnCompleteListener.
package o4;

public interface c_2 {
    void G(h_2 task);
}
