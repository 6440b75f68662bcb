/*
 * Appends both strings to the caller's builder and returns all of its contents, including any
 * earlier text.
 */
package strings;

/** A string template's concatenation. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
