// Stand-in for AndroidX core's ViewCompat (j: performReceiveContent; a text view takes all content).
package A0;

import android.view.View;
import android.widget.TextView;

public class d0_2 {
    public static g_2 j(View view, g_2 payload) {
        return view instanceof TextView ? null : payload;
    }
}
