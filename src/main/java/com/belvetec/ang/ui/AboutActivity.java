/*
 * An about screen whose one dialog handler only closes its dialog.
 */
package com.belvetec.ang.ui;

import android.content.DialogInterface;

public class AboutActivity extends BaseActivity {
    public static void onDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
