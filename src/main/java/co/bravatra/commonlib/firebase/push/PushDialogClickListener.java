/*
 * Forwards taps on the push dialog's close, ok and cancel views to the matching PushDialogActivity
 * method, picked by an index fixed at construction.
 */
package co.bravatra.commonlib.firebase.push;

import android.view.View;

public final class PushDialogClickListener implements View.OnClickListener {
    final static int CLOSE = 0;
    final static int IMAGE = 1;
    final static int CANCEL = 2;
    public final int index;
    public final PushDialogActivity act;

    public PushDialogClickListener(PushDialogActivity activity, int index) {
        this.index = index;
        act = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case CLOSE:
                act.onCloseClick(view);
                break;
            case IMAGE:
                act.onImageClick(view);
                break;
            // Any index other than CLOSE or IMAGE, CANCEL included, finishes the activity through
            // onCancelClick.
            default:
                act.onCancelClick(view);
                break;
        }

    }
}
