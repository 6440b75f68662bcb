package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewTreeObserver;

import app.bottomsheet.SheetDialog;

import app.jvm.DebugUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public final class BehaviorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SheetHostFragment owner;
    public final View rootView;

    public BehaviorLayoutListener(View view,SheetHostFragment sheetHost) {
        this.rootView = view;
        this.owner = sheetHost;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener is removed first, so this setup runs on the first layout pass only, even
        // when a later step returns early.
        this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        SheetHostFragment sheetHost = this.owner;
        Dialog dialog = sheetHost.s0_3;
        SheetDialog sheetDialog = null;
        if (dialog instanceof SheetDialog) {
            sheetDialog = (SheetDialog) dialog;
        }
        // Hosts whose dialog is not a SheetDialog are left untouched.
        if (sheetDialog == null) {
            return;
        }
        // The behavior is created on demand and must exist before the settings below are applied.
        if (sheetDialog.behavior == null) {
            sheetDialog.createBehavior();
        }
        BottomSheetBehavior bottomSheetBehaviorA = sheetDialog.behavior;
        DebugUtils.checkNotNullValue("dialog.behavior", bottomSheetBehaviorA);
        bottomSheetBehaviorA.K(sheetHost.peekHeight);
        bottomSheetBehaviorA.R0 = sheetHost.skipCollapsed;
        bottomSheetBehaviorA.J(0);
        // This callback reports the collapsed state back to the host.
        SheetDragCallback sheetDragCallback = new SheetDragCallback(sheetHost,0);
        ArrayList arrayList = bottomSheetBehaviorA.e1;
        if (!arrayList.contains(sheetDragCallback)) {
            arrayList.add(sheetDragCallback);
        }
    }
}
