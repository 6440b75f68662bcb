// Stand-in for the Google Mobile Ads SDK's native AdLoader: a load answers one native ad, or a failure.
package n3;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.yb;

public class d_2 {
    /** The loader's engine; d() tells whether a load is running. */
    public final Engine b = new Engine();
    private final D3.a_2 onLoaded;
    private final AdListener listener;
    private final String adUnitId;

    public d_2(Context context, String adUnitId, D3.a_2 onLoaded, AdListener listener) {
        this.onLoaded = onLoaded;
        this.listener = listener;
        this.adUnitId = adUnitId;
    }

    public void a(AdRequest request) {
        b.loading = true;
        MobileAds.answer(adUnitId, () -> {
            b.loading = false;
            onLoaded.d(new yb());
            listener.onAdLoaded();
        }, () -> {
            b.loading = false;
            listener.onAdFailedToLoad(new LoadAdError("No fill."));
        });
    }

    public static class Engine {
        boolean loading;

        public boolean d() {
            return loading;
        }
    }
}
