// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, not served by the registry).
package androidx.viewbinding;

import android.view.View;

/** A class that binds a layout's views; its root view is the layout's top view. */
public interface ViewBinding {
    View getRoot();
}
