// Stand-in for the Kotlin lambda that completes a completer from a finished Deferred.
package H1;

public class M_2 {
    public final int kind;
    public final c0.h_2 b;
    public final Object c;

    public M_2(int kind, c0.h_2 completer, Object deferred) {
        this.kind = kind;
        b = completer;
        c = deferred;
    }
}
