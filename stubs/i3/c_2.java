// Stand-in for datatransport's ClientHealthMetricsStore.
package i3;

public interface c_2 {
}
