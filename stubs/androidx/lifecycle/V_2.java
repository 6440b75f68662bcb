// Stands in for the AndroidX saved-state handles view model.
package androidx.lifecycle;

public final class V_2 extends ViewModel {
}
