package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOf under the name the code calls it by. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> listOf(T[] items) {
        return CollectionsKt.listOf(items);
    }
}
