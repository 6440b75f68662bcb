// Stand-in for datatransport's ClientMetrics (dropped: per log source, the dropped-event count per reason).
package e3;

import java.util.Map;

public class a_2 {
    public static int e;
    public final Map dropped;

    public a_2(Map dropped) {
        this.dropped = dropped;
    }
}
