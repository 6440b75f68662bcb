// Stand-in for Kotlin's boxing helper (kotlin.coroutines.jvm.internal.Boxing).
package boxing;

public final class Boxes {
    public static Integer box(int value) {
        return value;
    }
}
