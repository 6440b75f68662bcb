// Stand-in for datatransport's TransportContext (withUrgency: withPriority).
package transportcore;

public class DeliveryContext {
    public urgency.Urgency urgency;

    /**
     * The copy keeps only the urgency, unlike datatransport's withPriority, which also copies the
     * backend name and extras.
     */
    public DeliveryContext withUrgency(urgency.Urgency urgency) {
        DeliveryContext context = new DeliveryContext();
        context.urgency = urgency;
        return context;
    }
}
