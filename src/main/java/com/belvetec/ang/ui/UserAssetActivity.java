/*
 * The nested adapter's click handler records the clicked asset on the activity as selectedAsset,
 * and its dialog handler only closes the dialog it is given.
 */
package com.belvetec.ang.ui;

import android.content.DialogInterface;
import android.view.View;

import shared.AssetItem;

public class UserAssetActivity extends BaseActivity {
    /** The asset last clicked in the list. */
    public AssetItem selectedAsset;

    public static class UserAssetAdapter {
        public static void onFavLayoutClick(UserAssetActivity activity, AssetItem item, View view) {
            activity.selectedAsset = item;
        }

        public static void onDialogClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
