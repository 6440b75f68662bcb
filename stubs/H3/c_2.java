// Stand-in for the Google Mobile Ads SDK's AdLoadCallback (rewarded loads): b() failed, d() loaded.
package H3;

public abstract class c_2 {
    public abstract void b(n3.i_2 error);

    public abstract void d(Object ad);
}
