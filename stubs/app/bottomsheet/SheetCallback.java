// Stand-in for Material's BottomSheetBehavior.BottomSheetCallback under obfuscated member names.
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    /** Called by later Material versions after the sheet is laid out; 1.4.0 has no such call. */
    public void onSheetLayout(View view) {
    }

    public void onSheetStateChanged(View view, int state) {
    }

    @Override
    public void onStateChanged(View view, int state) {
        onSheetStateChanged(view, state);
    }

    @Override
    public void onSlide(View view, float slideOffset) {
    }
}
