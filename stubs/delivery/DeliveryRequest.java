// Stand-in for datatransport's TransportImpl (context: its TransportContext).
package delivery;

public class DeliveryRequest {
    public Object context;
}
