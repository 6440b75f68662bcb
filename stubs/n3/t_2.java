// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (rewarded ads): a() dismissed, c() failed to show, e() shown.
package n3;

public abstract class t_2 {
    public abstract void a();

    public abstract void c(N3.n_2 error);

    public abstract void e();
}
