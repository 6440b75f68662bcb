// Stand-in for an R8-merged two-field holder (kind as given), used as a builder of two values.
package workdata;

public final class DualSlot {
    public final int kind;
    public Object first;
    public Object second;

    public DualSlot(int kind, boolean flag) {
        this.kind = kind;
    }
}
