/*
 * Routes taps from several screens through one click listener class, chosen by an int flag fixed
 * at construction. The flag decides how active and payload are cast and which static handler gets
 * them, together with the tapped view. Each flag must be paired with the matching object types,
 * because a mismatch only fails, with ClassCastException, when the view is tapped. In this
 * document PushDialogActivity uses CLICK, passing itself and a parsed Dialog, so that tapping
 * opens the dialog's link.
 */
package co.bravatra.commonlib.firebase.push;

import shared.AssetItem;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import co.pelnovia.models.Sponsor;
import co.bravatra.commonlib.firebase.models.Dialog;

import com.belvetec.ang.dto.SubscriptionItem;
import com.belvetec.ang.ui.MainActivity;
import com.belvetec.ang.ui.MainRecyclerAdapter;
import com.belvetec.ang.ui.SubSettingRecyclerAdapter;
import com.belvetec.ang.ui.UserAssetActivity;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and stays fixed for the listener's lifetime.
     */
    public final int flag;
    /**
     * The owner and the data of a tap, cast per flag. For THEME_COLOR_CLICK the roles swap: the
     * color string sits in active and the adapter in payload.
     */
    public final Object active;
    public final Object payload;

    public final static int CLICK = 0;
    public final static int LINK_CLICK = 1;
    public final static int SPONSOR_CLICK = 2;
    public final static int THEME_COLOR_CLICK = 3;
    public final static int SUB_UPDATE_CLICK = 4;
    public final static int SUB_LAYOUT_CLICK = 5;
    public final static int FAV_LAYOUT_CLICK = 6;

    public DialogActionListener(int flag, Object active, Object payload) {
        this.flag = flag;
        this.active = active;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.flag) {
            case CLICK: {
                PushDialogActivity act = (PushDialogActivity) active;
                Dialog dialog = (Dialog) payload;
                // A dialog without a link, or one no app opens, only logs the tap.
                try {
                    // ACTION_VIEW on the parsed URL lets the system choose which app opens the
                    // link.
                    act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dialog.getUrl())));
                } catch (ActivityNotFoundException e) {
                    Log.e(PushDialogActivity.TAG, "onClick: ", e);
                }
                break;
            }
            case LINK_CLICK: {
                MainActivity act = (MainActivity) active;
                String link = (String) payload;
                MainActivity.onLinkClick(act, link, view);
                break;
            }
            case SPONSOR_CLICK: {
                MainActivity act = (MainActivity) active;
                Sponsor sponsor = (Sponsor) payload;
                MainActivity.onSponsorClick(act, sponsor, view);
                break;
            }
            case THEME_COLOR_CLICK: {
                MainRecyclerAdapter me = (MainRecyclerAdapter) payload;
                String color = (String) active;
                MainRecyclerAdapter.onThemeColorClick(color, me, view);
                break;
            }
            case SUB_UPDATE_CLICK: {
                SubSettingRecyclerAdapter me = (SubSettingRecyclerAdapter) active;
                String guid = (String) payload;
                SubSettingRecyclerAdapter.onSubUpdateClick(me, guid, view);
                break;
            }
            case SUB_LAYOUT_CLICK: {
                SubSettingRecyclerAdapter me = (SubSettingRecyclerAdapter) active;
                SubscriptionItem subscriptionItem = (SubscriptionItem) payload;
                SubSettingRecyclerAdapter.onSubLayoutClick(me, subscriptionItem, view);
                break;
            }
            // Any flag not matched above lands here, FAV_LAYOUT_CLICK included. A new constant
            // without its own case would be handled as a favourite-layout tap.
            default: {
                UserAssetActivity me = (UserAssetActivity) active;
                AssetItem profileItem = (AssetItem) payload;
                UserAssetActivity.UserAssetAdapter.onFavLayoutClick(me, profileItem, view);
                break;
            }
        }
    }
}
