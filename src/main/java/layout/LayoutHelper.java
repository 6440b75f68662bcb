package layout;

import android.content.res.Resources;
import android.widget.LinearLayout;

/** Layout parameters in dp for views built in code. */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    /** Width and height in dp (MATCH_PARENT and WRAP_CONTENT pass through), margins in dp. */
    public static LinearLayout.LayoutParams createLinear(int width, int height, int gravity, int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(width), dp(height));
        params.gravity = gravity;
        params.setMargins(dp(left), dp(top), dp(right), dp(bottom));
        return params;
    }

    private static int dp(int value) {
        return value < 0 ? value : Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }
}
