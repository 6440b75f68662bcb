/*
 * Extras whose map starts with the entries of another Extras. The int constructor ignores its
 * argument and starts from EmptyExtras.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class MutableExtras extends Extras {
    public MutableExtras(int i) {
        this(EmptyExtras.INSTANCE);
    }

    public MutableExtras(Extras initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.map.putAll(initialExtras.map);
    }
}
