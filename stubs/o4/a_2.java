// Stand-in for Play services' Continuation.
package o4;

public interface a_2 {
    Object s(h_2 task) throws Exception;
}
