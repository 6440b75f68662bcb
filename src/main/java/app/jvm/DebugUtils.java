package app.jvm;

/**
 * The app's null and equality checks (name first, then the value).
 */
public final class DebugUtils {
    private DebugUtils() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
    }

    public static void checkNotNullValue(String expression, Object value) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }
}
