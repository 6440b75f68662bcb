// Stand-in for datatransport's ClientMetrics.Builder, an R8-merged class picked by kind.
package P1;

public class o_2 {
    public final int kind;
    public Object b;
    public Object c;
    public Object d;
    public String e;

    public o_2(int kind) {
        this.kind = kind;
    }
}
