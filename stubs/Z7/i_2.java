// Stand-in for Kotlin's Intrinsics null checks, name first (e: checkNotNullParameter, d: checkNotNullExpressionValue).
package Z7;

public class i_2 {
    public static void e(String name, Object value) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void d(String name, Object value) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }
}
