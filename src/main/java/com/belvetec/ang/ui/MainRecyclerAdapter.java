package com.belvetec.ang.ui;

import android.content.DialogInterface;
import android.view.View;

/** The main server list's adapter. */
public class MainRecyclerAdapter {
    /** The theme colour last picked. */
    public String themeColor;

    public static void onThemeColorClick(String color, MainRecyclerAdapter adapter, View view) {
        adapter.themeColor = color;
    }

    public static void onDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
