// Stand-in for datatransport's LogEventDropped reason (a: its code).
package e3;

public class c_2 {
    public int a;
}
