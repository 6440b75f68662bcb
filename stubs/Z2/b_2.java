// Stand-in for datatransport's CctTransportBackend (g: read timeout, a: data encoder).
package Z2;

public class b_2 {
    public int g;
    public I2.c_2 a;
}
