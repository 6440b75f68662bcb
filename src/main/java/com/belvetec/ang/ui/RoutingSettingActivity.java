/*
 * A routing settings screen with three dialog handlers, each of which only dismisses the dialog it
 * is given.
 */
package com.belvetec.ang.ui;

import android.content.DialogInterface;

public class RoutingSettingActivity extends BaseActivity {
    public static void onDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onSecondDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onThirdDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
