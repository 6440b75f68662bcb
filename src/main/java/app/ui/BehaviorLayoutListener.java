/*
 * One-shot layout listener that sets up a bottom sheet's behavior after the host's view has been
 * laid out. It unregisters itself, makes sure the dialog has a behavior, and copies the peek
 * height and skip-collapsed setting from the host. It then disables hiding and attaches a callback
 * that tells the host when the sheet collapses.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewTreeObserver;

import app.bottomsheet.SheetDialog;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BehaviorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SheetHostFragment owner;
    public final View rootView;

    public BehaviorLayoutListener(View view,SheetHostFragment sheetHost) {
        this.rootView = view;
        this.owner = sheetHost;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing the listener first makes the setup run on the first layout pass only, not on
        // every later relayout.
        this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        SheetHostFragment sheetHost = this.owner;
        Dialog dialog = sheetHost.getDialog();
        SheetDialog sheetDialog = null;
        if (dialog instanceof SheetDialog) {
            sheetDialog = (SheetDialog) dialog;
        }
        // No dialog yet, or a dialog of any other type, leaves everything untouched.
        if (sheetDialog == null) {
            return;
        }
        // The behavior is created lazily, so it is forced here to satisfy the non-null check
        // below.
        if (sheetDialog.behavior == null) {
            sheetDialog.createBehavior();
        }
        BottomSheetBehavior bottomSheetBehaviorA = sheetDialog.behavior;
        Intrinsics.checkNotNullExpressionValue(bottomSheetBehaviorA, "dialog.behavior");
        bottomSheetBehaviorA.setPeekHeight(sheetHost.peekHeight);
        bottomSheetBehaviorA.setSkipCollapsed(sheetHost.skipCollapsed);
        // The sheet cannot be swiped into the hidden state.
        bottomSheetBehaviorA.setHideable(false);
        SheetDragCallback sheetDragCallback = new SheetDragCallback(sheetHost,0);
        bottomSheetBehaviorA.addBottomSheetCallback(sheetDragCallback);
    }
}
