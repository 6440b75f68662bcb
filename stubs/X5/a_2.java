// Stand-in for Firebase components' Deferred.DeferredHandler.
package X5;

public interface a_2 {
    void a(b_2 provider);
}
