// Stand-in for Play services' OnSuccessListener.
package c2;

public interface d_2 {
    void f(Object result);
}
