package app.state;

/**
 * Enum values as plain ints: entry i holds ordinal i + 1 (0 stands for null).
 */
public final class StateValues {
    private StateValues() {
    }

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = i + 1;
        return values;
    }
}
