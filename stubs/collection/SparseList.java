// Stands in for the AndroidX sparse array.
package collection;

public final class SparseList {
    public int count;
    public Object[] values = new Object[10];
    public boolean dirty;

    public int size() {
        return count;
    }

    public Object valueAt(int index) {
        return values[index];
    }
}
