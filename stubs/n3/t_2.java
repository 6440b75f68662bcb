// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (rewarded ads): a() dismissed, c() failed to show, e() shown.
package n3;

import com.google.android.gms.ads.AdError;

public abstract class t_2 {
    public abstract void a();

    public abstract void c(AdError error);

    public abstract void e();
}
