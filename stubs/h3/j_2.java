// Stand-in for datatransport's Uploader (g: clock, c: event store; upload: logAndUpdateState).
package h3;

public class j_2 {
    public Clock g;
    public Object c;

    public void upload(transportcore.DeliveryContext context, int attempt) {
    }

    public interface Clock {
        long b();
    }
}
