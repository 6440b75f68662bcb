/*
 * Handles a dialog button click by dispatching on a kind value and casting the stored target to
 * the type that kind expects. Kind 0 warns about USB debugging and exits the app, and kind 1
 * finishes the held activity. Kinds 2 to 5 and the default call confirm handlers on specific
 * screens. A target whose type does not match its kind causes a ClassCastException on click.
 */
package unnamed;

import holder.ActivityHolder;

import android.content.DialogInterface;
import android.widget.Toast;

import app.settings.LazySupplier;

import co.pelnovia.ui.WelcomeActivity;

import com.belvetec.ang.ui.RoutingEditActivity;
import com.belvetec.ang.ui.ServerActivity;
import com.belvetec.ang.ui.ServerCustomConfigActivity;
import com.belvetec.ang.ui.SubEditActivity;
import com.belvetec.ang.ui.UserAssetUrlActivity;

public final class ObjectDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * Fixes kind 0, so the target is always the WelcomeActivity given here.
     */
    public ObjectDialogListener(WelcomeActivity activity, LazySupplier lazySupplier) {
        this.kind = 0;
        this.target = activity;
    }

    /**
     * The caller must pair each kind with a target of the matching class.
     */
    public ObjectDialogListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        switch (kind) {
            case 0: {
                var activity = (WelcomeActivity) this.target;
                // The long toast is queued before the app exits.
                Toast.makeText(activity, "Disable USB Debugging in Developer Options.", Toast.LENGTH_LONG).show();
                WelcomeActivity.exitApp();
                break;
            }
            case 1: {
                // The target must be an ActivityHolder whose activity field is set.
                ActivityHolder activityHolder = (ActivityHolder) this.target;
                activityHolder.activity.finish();
                break;
            }
            case 2: {
                RoutingEditActivity.onConfirmClick((RoutingEditActivity) this.target, dialogInterface, i);
                break;
            }
            case 3: {
                ServerActivity.onConfirmClick((ServerActivity) this.target, dialogInterface, i);
                break;
            }
            case 4: {
                ServerCustomConfigActivity.onConfirmClick((ServerCustomConfigActivity) this.target, dialogInterface, i);
                break;
            }
            case 5: {
                SubEditActivity.onConfirmClick((SubEditActivity) this.target, dialogInterface, i);
                break;
            }
            // Any kind other than 0 to 5 treats the target as a UserAssetUrlActivity.
            default:
                UserAssetUrlActivity.onConfirmClick((UserAssetUrlActivity) this.target, dialogInterface, i);

        }
    }
}
