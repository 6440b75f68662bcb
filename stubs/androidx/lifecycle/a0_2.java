// Stands in for the AndroidX view-model factory.
package androidx.lifecycle;

public interface a0_2 {
    ViewModel a(Class modelClass);

    ViewModel b(Class modelClass, app.viewmodel.MutableExtras extras);

    ViewModel c(reflection.KotlinClass modelClass, app.viewmodel.MutableExtras extras);
}
