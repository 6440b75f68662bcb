// Stand-in for AppCompat's SearchView.OnCloseListener (d: onClose).
package androidx.appcompat.widget;

public interface P0_2 {
    boolean d();
}
