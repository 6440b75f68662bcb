// Stand-in for AndroidX core's ContentInfoCompat.BuilderCompat (r: setLinkUri, j: setExtras, c: build).
package A0;

import android.net.Uri;
import android.os.Bundle;

public interface d_2 {
    void r(Uri linkUri);

    void j(Bundle extras);

    g_2 c();
}
