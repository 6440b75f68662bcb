// Stand-in for Play services' Task implementation (a: lock, c: complete, d: canceled, e: result, f: failure; d(): trySetResult).
package o4;

public class o_2 extends h_2 {
    public final Object a = new Object();
    public boolean c;
    public boolean d;
    public Object e;
    public Exception f;

    @Override
    public boolean h() {
        synchronized (a) {
            return c && !d && f == null;
        }
    }

    @Override
    public Object f() {
        synchronized (a) {
            return e;
        }
    }

    @Override
    public Exception e() {
        synchronized (a) {
            return f;
        }
    }

    /** Completes the task with this result unless it is complete already. */
    public void d(Object result) {
        synchronized (a) {
            if (!c) {
                c = true;
                e = result;
            }
        }
    }
}
