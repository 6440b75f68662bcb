/*
 * Bottom-sheet callback whose response to state changes depends on action. With 0 it tells the
 * host fragment when the sheet collapses, with 1 it cancels the dialog when the sheet becomes
 * hidden, and any other value does nothing. object must match action: a SheetHostFragment for 0
 * and a SheetDialog for 1.
 */
package app.ui;

import android.view.View;

import app.bottomsheet.SheetCallback;
import app.bottomsheet.SheetDialog;

public final class SheetDragCallback extends SheetCallback {
    public final int action;
    public final Object object;

    public SheetDragCallback(Object object,int action) {
        this.action = action;
        this.object = object;
    }

    @Override
    public final void onLayout(View view) {
        // Each branch calls an empty method, so onLayout has no effect for any action.
        switch (this.action){
            case 0:
                onDragHandleDown(view);
                break;
            case 1:
                onDragHandleMove(view);
                break;

            default:
                onDragHandleUp(view);
                break;
        }
    }

    private final void onDragHandleDown(View view) {
    }

    @Override
    public final void onStateChanged(View view, int i) {
        switch (action){
            case 0:
                // 4 is the collapsed state constant of BottomSheetBehavior.
                if (i == 4) {
                    ((SheetHostFragment) this.object).onCollapsed();
                }
                break;
            case 1:
                // 5 is the hidden state, so hiding the sheet cancels the dialog.
                if (i == 5) {
                    ((SheetDialog) this.object).cancel();
                }
                break;
            default: {
                // The drag handle view (Material 1.7 and later) keeps its own callback; 1.4.0 has none.
                break;
            }
        }
    }

    private final void onDragHandleMove(View view) {
    }

    private final void onDragHandleUp(View view) {
    }
}
