/*
 * Binds the activity_routing_settings layout to a TabLayout and a ViewPager2 under a LinearLayout
 * root. inflate creates the tree and passes it to bind. bind looks up the two views in turn and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.belvetec.ang.databinding;

import co.bravatra.commonlib.CommonPrefs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belvetec.ang.AppResources;

/**
 * ViewBinding class for the {@code activity_routing_settings} layout.
 *
 * <p>Next to direct child views, this also exposes {@link #getRoot()}.</p>
 */
public final class ActivityRoutingSettingsBinding implements ViewBinding {
    /**
     * bind casts the view it receives to LinearLayout, so the layout's root must be that type.
     */
    private final LinearLayout rootView;

    public final TabLayout tablayout;

    public final ViewPager2 viewpager;

    private ActivityRoutingSettingsBinding(LinearLayout rootView,
            TabLayout tablayout, ViewPager2 viewpager) {
        this.rootView = rootView;
        this.tablayout = tablayout;
        this.viewpager = viewpager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRoutingSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRoutingSettingsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself. When attachToParent is true, the addView call
        // that follows does it, and parent must then be non-null.
        View root = inflater.inflate(AppResources.layout.activity_routing_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRoutingSettingsBinding bind(View rootView) {
        int id;
        missingId: {
            // If tablayout is missing, the lookup for viewpager is skipped.
            id = AppResources.id.tablayout;
            TabLayout tablayout = (TabLayout) CommonPrefs.findChildViewById(rootView, id);
            if (tablayout == null) {
                break missingId;
            }

            id = AppResources.id.viewpager;
            ViewPager2 viewpager = (ViewPager2) CommonPrefs.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The binding is built only when both views were found. Attaching the tabs to the
            // pager is left to the caller.
            return new ActivityRoutingSettingsBinding((LinearLayout) rootView, tablayout, viewpager);
        }
        // After a break, id holds whichever of the two ids failed, and getResourceName turns it
        // into readable text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
