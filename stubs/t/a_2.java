// Stand-in for AndroidX arch's Function.
package t;

public interface a_2 {
    Object apply_2(Object value);
}
