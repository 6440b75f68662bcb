// Stand-in for datatransport's CctTransportBackend.HttpResponse (a: status, b: redirect, c: next request wait).
package G;

import java.net.URL;

public class x_2 {
    public final int a;
    public final URL b;
    public final long c;

    public x_2(int code, URL redirect, long waitMillis) {
        a = code;
        b = redirect;
        c = waitMillis;
    }
}
