package app.viewmodel2;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.w_2;

public abstract class ViewModelProviders {

    public static ViewModelStoreManager create(w_2 lifecycleOwner) {
        // The lifecycle owner must also implement ViewModelStoreOwner, or this cast throws.
        return new ViewModelStoreManager(lifecycleOwner, ((ViewModelStoreOwner) lifecycleOwner).getViewModelStore());
    }
}
