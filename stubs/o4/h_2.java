// Stand-in for Play services' Task (h: isSuccessful, f: getResult, e: getException).
package o4;

public abstract class h_2 {
    public abstract boolean h();

    public abstract Object f();

    public abstract Exception e();
}
