// Stand-in for AndroidX core's API 31 ContentInfoCompat builder, built like the legacy one.
package E1;

import android.content.ClipData;

public class k_2 extends A0.e_2 {
    public k_2(ClipData clip, int source) {
        b = clip;
        c = source;
    }
}
