// Stand-in for AndroidX core's InputContentInfoCompat implementation (f: requestPermission, c: the platform info, d: content URI, g: link URI).
package C0;

import android.content.ClipDescription;
import android.net.Uri;

public interface g_2 {
    void f();

    Object c();

    ClipDescription getDescription();

    Uri d();

    Uri g();
}
