// Stand-in for datatransport's TransportRuntime (uploader: its Uploader).
package transportcore;

public class DeliveryRuntime {
    private static final DeliveryRuntime instance = new DeliveryRuntime();
    public h3.j_2 uploader = new h3.j_2();

    public static DeliveryRuntime getInstance() {
        return instance;
    }
}
