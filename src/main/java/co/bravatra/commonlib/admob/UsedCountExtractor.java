/*
 * Maps a NativeServedItem to its getUsed() value, so streams and comparators can use the used
 * count.
 */
package co.bravatra.commonlib.admob;

import co.bravatra.commonlib.admob.models.NativeServedItem;

import java.util.function.ToIntFunction;

public final class UsedCountExtractor implements ToIntFunction<NativeServedItem> {
    @Override
    public int applyAsInt(NativeServedItem item) {
        return item.getUsed();
    }
}
