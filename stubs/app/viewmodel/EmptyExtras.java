// Stands in for the AndroidX empty creation extras.
package app.viewmodel;

public final class EmptyExtras extends Extras {
    public static final EmptyExtras INSTANCE = new EmptyExtras();

    private EmptyExtras() {
    }
}
