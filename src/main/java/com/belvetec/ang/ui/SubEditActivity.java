package com.belvetec.ang.ui;

import android.content.DialogInterface;

public class SubEditActivity extends BaseActivity {
    public static void onDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Confirmed: the dialog closes and so does the screen. */
    public static void onConfirmClick(SubEditActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
