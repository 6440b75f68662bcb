/*
 * Wraps a lifecycle owner and its own view-model store in a new manager; the owner must also
 * implement ViewModelStoreOwner, or the cast throws.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

public abstract class ViewModelProviders {

    public static ViewModelStoreManager create(LifecycleOwner lifecycleOwner) {
        return new ViewModelStoreManager(lifecycleOwner, ((ViewModelStoreOwner) lifecycleOwner).getViewModelStore());
    }
}
