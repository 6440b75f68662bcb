// Stand-in for datatransport's function that records a context's next upload time (a) in the store.
package i3;

public class e_2 implements f_2 {
    public final long a;
    public final b3.j_2 b;

    public e_2(long nextTime, b3.j_2 transportContext) {
        a = nextTime;
        b = transportContext;
    }

    @Override
    public Object apply_2(Object database) {
        return null;
    }
}
