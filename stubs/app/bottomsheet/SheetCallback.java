// Stand-in for Material's BottomSheetBehavior.BottomSheetCallback: the layout hook of later versions and an empty onSlide.
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    /** Called by later Material versions after the sheet is laid out; 1.4.0 has no such call. */
    public void onLayout(View view) {
    }

    @Override
    public void onSlide(View view, float slideOffset) {
    }
}
