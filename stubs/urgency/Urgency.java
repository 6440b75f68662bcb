// Stand-in for datatransport's Priority.
package urgency;

public enum Urgency {
    HIGHEST
}
