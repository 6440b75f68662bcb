// Stand-in for kotlin.reflect.KProperty.
package kreflectapi;

public interface PropertyView {
}
