package strings;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's string tests under the names the code calls them by. */
public final class StringContainsUtils {
    private StringContainsUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean contains(CharSequence text, CharSequence part) {
        return StringsKt.contains(text, part, false);
    }

    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
