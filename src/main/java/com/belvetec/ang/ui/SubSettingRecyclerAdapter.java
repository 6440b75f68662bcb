package com.belvetec.ang.ui;

import android.view.View;

import com.belvetec.ang.dto.SubscriptionItem;

/** The subscription list's adapter. */
public class SubSettingRecyclerAdapter {
    /** The subscription whose update was last asked for, and the one last clicked. */
    public String updateGuid;
    public SubscriptionItem selected;

    public static void onSubUpdateClick(SubSettingRecyclerAdapter adapter, String guid, View view) {
        adapter.updateGuid = guid;
    }

    public static void onSubLayoutClick(SubSettingRecyclerAdapter adapter, SubscriptionItem item, View view) {
        adapter.selected = item;
    }
}
