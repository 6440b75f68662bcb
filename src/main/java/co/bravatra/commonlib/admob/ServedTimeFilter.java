/*
 * Splits items by time against cutoffTime: kind 0 keeps those strictly before it and any other
 * kind keeps those at or after it, so with a cutoff of 1000 a time of 999 matches only kind 0.
 */
package co.bravatra.commonlib.admob;

import co.bravatra.commonlib.admob.models.NativeServedItem;

import java.util.function.Predicate;

public final class ServedTimeFilter implements Predicate<NativeServedItem> {

    public final int kind;
    public final long cutoffTime;

    public ServedTimeFilter(long cutoffTime, int kind) {
        this.kind        = kind;
        this.cutoffTime  = cutoffTime;
    }

    @Override
    public boolean test(NativeServedItem item) {
        if (kind == 0) {
            return item.getTime() < cutoffTime;
        } else {
            return item.getTime() >= cutoffTime;
        }
    }
}
