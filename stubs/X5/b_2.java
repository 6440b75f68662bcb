// Stand-in for Firebase components' Provider.
package X5;

public interface b_2 {
    Object get();
}
