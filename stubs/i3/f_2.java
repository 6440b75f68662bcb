// Stand-in for datatransport's SQLiteEventStore.Function.
package i3;

public interface f_2 {
    Object apply_2(Object value);
}
