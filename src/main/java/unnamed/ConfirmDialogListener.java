/*
 * Routes a dialog button click to one of several static handlers chosen by an index fixed at
 * construction. Indexes 0 and 1 both exit the app; DeviceSecurityChecker uses 1 for the
 * rooted-device dialog and 0 for the emulator dialog. Each other index from 2 to 14 maps to a
 * handler on a screen or adapter class, and the click's dialog and button arguments are passed
 * through.
 */
package unnamed;

import android.content.DialogInterface;

import app.settings.LazySupplier;

import co.pelnovia.ui.WelcomeActivity;

import com.belvetec.ang.ui.AboutActivity;
import com.belvetec.ang.ui.MainActivity;
import com.belvetec.ang.ui.MainRecyclerAdapter;
import com.belvetec.ang.ui.RoutingEditActivity;
import com.belvetec.ang.ui.RoutingSettingActivity;
import com.belvetec.ang.ui.ServerActivity;
import com.belvetec.ang.ui.ServerCustomConfigActivity;
import com.belvetec.ang.ui.SubEditActivity;
import com.belvetec.ang.ui.UserAssetActivity;
import com.belvetec.ang.ui.UserAssetUrlActivity;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final int index;

    public ConfirmDialogListener(final int index) {
        this.index = index;
    }

    public ConfirmDialogListener(final LazySupplier supplier, final int index) {
        this.index = index;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        // Any index outside 0 to 14, including a negative one, reaches the default branch.
        switch (index) {
            case 0: {
                WelcomeActivity.exitApp();
                return;
            }
            case 1: {
                WelcomeActivity.exitApp();
                return;
            }
            case 2: {
                AboutActivity.onDialogClick(dialogInterface, i);
                return;
            }
            case 3: {
                MainActivity.onDialogClick(dialogInterface, i);
                return;
            }
            case 4: {
                MainActivity.onSecondDialogClick(dialogInterface, i);
                return;
            }
            case 5: {
                MainActivity.onThirdDialogClick(dialogInterface, i);
                return;
            }
            case 6: {
                MainRecyclerAdapter.onDialogClick(dialogInterface, i);
                return;
            }
            case 7: {
                RoutingEditActivity.onDialogClick(dialogInterface, i);
                return;
            }
            case 8: {
                RoutingSettingActivity.onDialogClick(dialogInterface, i);
                return;
            }
            case 9: {
                RoutingSettingActivity.onSecondDialogClick(dialogInterface, i);
                return;
            }
            case 10: {
                RoutingSettingActivity.onThirdDialogClick(dialogInterface, i);
                return;
            }
            case 11: {
                ServerActivity.onDialogClick(dialogInterface, i);
                return;
            }
            case 12: {
                ServerCustomConfigActivity.onDialogClick(dialogInterface, i);
                return;
            }
            case 13: {
                SubEditActivity.onDialogClick(dialogInterface, i);
                return;
            }
            case 14: {
                UserAssetActivity.UserAssetAdapter.onDialogClick(dialogInterface, i);
                return;
            }
            // Default handler, used for index 15 and any unmatched value.
            default: {
                UserAssetUrlActivity.onDialogClick(dialogInterface, i);
            }
        }
    }
}
