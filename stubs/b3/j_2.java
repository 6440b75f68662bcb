// Stand-in for datatransport's TransportContext (a: backend name, c: priority).
package b3;

public class j_2 {
    public String a;
    public int c;
}
