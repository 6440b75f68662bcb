// Stand-in for datatransport's ClientMetrics (rows: the dropped-event rows read).
package e3;

public class a_2 {
    public static int e;
    public final int rows;

    public a_2(int rows) {
        this.rows = rows;
    }
}
