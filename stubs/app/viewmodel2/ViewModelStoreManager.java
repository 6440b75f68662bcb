// Stands in for the AndroidX loader manager: keeps its loaders' view model in the owner's store.
package app.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.LifecycleOwner;

public final class ViewModelStoreManager {
    static final String KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + StoreViewModel.class.getCanonicalName();
    public final LifecycleOwner owner;
    public final StoreViewModel viewModel;

    public ViewModelStoreManager(LifecycleOwner owner, ViewModelStore store) {
        this.owner = owner;
        ViewModel model = store.get(KEY);
        if (!(model instanceof StoreViewModel)) {
            model = StoreViewModel.FACTORY.a(StoreViewModel.class);
            store.put(KEY, model);
        }
        viewModel = (StoreViewModel) model;
    }
}
