/*
 * Keeps items with the given name whose time is at least minTime; with minTime 1000, an item at
 * 1000 passes and one at 999 does not.
 */
package co.bravatra.commonlib.admob;

import co.bravatra.commonlib.admob.models.NativeServedItem;

import java.util.function.Predicate;

public final class NameTimeFilter implements Predicate<NativeServedItem> {

    public final long minTime;
    public final String name;

    public NameTimeFilter(long minTime, String name) {
        this.minTime = minTime;
        this.name    = name;
    }

    @Override
    public boolean test(NativeServedItem item) {
        return item.getTime() >= minTime && item.getName().equals(name);
    }
}
