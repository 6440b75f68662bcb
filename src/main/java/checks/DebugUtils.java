package checks;

/**
 * The app's null and equality checks (name first, then the value).
 */
public final class DebugUtils {
    private DebugUtils() {
    }

    // Throws when an expression the code relies on gave null
    public static void checkValue(String expression, Object value) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void checkParameter(String name, Object value) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
    }

    public static void checkNotNull(String expression, Object value) {
        checkValue(expression, value);
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
