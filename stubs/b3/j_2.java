// Stand-in for datatransport's TransportContext.
package b3;

public class j_2 {
}
