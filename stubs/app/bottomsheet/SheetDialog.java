// Stand-in for Material's BottomSheetDialog as the obfuscated code sees it: a behavior field created on demand.
package app.bottomsheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SheetDialog extends BottomSheetDialog {
    public BottomSheetBehavior behavior;

    public SheetDialog(Context context) {
        super(context);
    }

    public void createBehavior() {
        behavior = getBehavior();
    }
}
