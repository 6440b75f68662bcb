// Stand-in for AndroidX concurrent-futures' CallbackToFutureAdapter.Completer.
package c0;

public class h_2 {
}
