// Stands in for the Kotlin class reference.
package reflection;

public final class KotlinClass {
    public final Class javaClass;

    public KotlinClass(Class javaClass) {
        this.javaClass = javaClass;
    }
}
