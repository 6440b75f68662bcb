// Stand-in for datatransport's CctTransportBackend.HttpRequest (b: URL, c: batched log request, d: API key).
package b4;

public class e_2 {
    public Object b;
    public Object c;
    public Object d;
}
