// Stands in for the measurement library's event origin.
package app.upload;

public final class EventOrigin {
}
