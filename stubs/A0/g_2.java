// Stand-in for AndroidX core's ContentInfoCompat.
package A0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Carries no flags, unlike AndroidX's ContentInfoCompat, which has getFlags.
 */
public class g_2 {
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    public g_2(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }
}
