// Stand-in for the Google Mobile Ads SDK's AdLoadCallback (rewarded loads): b() failed, d() loaded.
package H3;

import com.google.android.gms.ads.LoadAdError;

public abstract class c_2 {
    public abstract void b(LoadAdError error);

    public abstract void d(Object ad);
}
