/*
 * Holds a named event with its parameter map, origin and extra data, all set once in the
 * constructor.
 */
package app.upload;

import java.util.Map;

public final class EventRecord {
    public final String eventName;
    public final Map params;
    public final com.google.android.gms.internal.measurement.l1_2 extras;
    public final EventOrigin origin;

    public EventRecord(String eventName, Map params, EventOrigin origin, com.google.android.gms.internal.measurement.l1_2 extras) {
        this.eventName = eventName;
        this.params = params;
        this.origin = origin;
        this.extras = extras;
    }
}
