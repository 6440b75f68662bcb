/*
 * Keeps an item only when its name equals the stored name exactly, and an item with a null name
 * throws.
 */
package co.bravatra.commonlib.admob;

import co.bravatra.commonlib.admob.models.NativeServedItem;

import java.util.function.Predicate;

public final class NameFilter implements Predicate<NativeServedItem> {

    public final String name;

    public NameFilter(String name) {
        this.name = name;
    }

    @Override
    public boolean test(NativeServedItem item) {
        return item.getName().equals(name);
    }
}
