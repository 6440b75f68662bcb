// Stand-in for the sheets library's SheetFragment: a DialogFragment shown as a Material bottom sheet.
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.bottomsheet.SheetDialog;

public class SheetHostFragment extends DialogFragment {
    public int peekHeight;
    public boolean skipCollapsed;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new SheetDialog(requireContext());
    }

    /** The sheet's behavior is set up once its view is laid out. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new BehaviorLayoutListener(view, this));
    }

    public void onCollapsed() {
        dismiss();
    }
}
