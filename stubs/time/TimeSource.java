// Stands in for the Play services clock.
package time;

public interface TimeSource {
}
