// Stand-in for the target of an arch Function method reference.
package T;

public interface d_2 {
    Object d(Object value);
}
