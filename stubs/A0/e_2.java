// Stand-in for AndroidX core's legacy ContentInfoCompat builder (b: clip, c: source).
package A0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class e_2 implements d_2 {
    public ClipData b;
    public int c;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public void r(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void j(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public g_2 c() {
        return new g_2(b, c, linkUri, extras);
    }
}
