// Stands in for the Kotlin class-to-Java-class mapping.
package reflection;

public final class ClassMapping {
    private ClassMapping() {
    }

    public static Class javaClassOf(KotlinClass kotlinClass) {
        return kotlinClass.javaClass;
    }
}
