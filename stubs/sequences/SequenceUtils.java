// Stand-in for Kotlin's sequence helpers (asSequence, toList) under the names LazySupplier calls.
package sequences;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SequenceUtils {
    public static <T> Sequence<T> fromIterator(Iterator<T> iterator) {
        return SequencesKt.asSequence(iterator);
    }

    public static <T> List<T> collect(Sequence<T> sequence) {
        return SequencesKt.toList(sequence);
    }
}
