// Stands in for the AndroidX view-model factory: the real ViewModelProvider.Factory, its create answered by a and b.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface a0_2 extends ViewModelProvider.Factory {
    ViewModel a(Class modelClass);

    ViewModel b(Class modelClass, app.viewmodel.MutableExtras extras);

    ViewModel c(kotlin.reflect.KClass modelClass, app.viewmodel.MutableExtras extras);

    @Override
    default <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) a(modelClass);
    }

    @Override
    default <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return (T) b(modelClass, new app.viewmodel.MutableExtras(0));
    }
}
