// Stand-in for AndroidX concurrent-futures' CallbackToFutureAdapter.Resolver.
package c0;

public interface i_2 {
    Object y(h_2 completer) throws Exception;
}
