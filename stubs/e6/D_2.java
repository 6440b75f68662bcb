// Stand-in for Firebase Messaging's service bind request (b: the task its caller waits on).
package e6;

public class D_2 {
    public final o4.o_2 b = new o4.o_2();
}
