// Stand-in for Firebase components' Deferred (a: whenAvailable).
package x5;

public interface m_2 {
    void a(X5.a_2 handler);
}
