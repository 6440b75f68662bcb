// Stand-in for kotlinx-coroutines' completion-handler wrapper.
package r9;

public class n_2 {
    public final Object a;
    public final int kind;

    public n_2(Object handler, int kind) {
        a = handler;
        this.kind = kind;
    }
}
