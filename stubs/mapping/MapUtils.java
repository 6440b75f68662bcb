// Stand-in for Kotlin's toMap over a list of pairs, under the name LazySupplier calls.
package mapping;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapUtils {
    public static <K, V> Map<K, V> fromList(List<? extends Pair<? extends K, ? extends V>> pairs) {
        return MapsKt.toMap(pairs);
    }
}
