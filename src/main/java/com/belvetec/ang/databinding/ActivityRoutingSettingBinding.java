/*
 * Binds the activity_routing_setting layout, whose root is a RelativeLayout, to three child views.
 * These are a CoordinatorLayout, a RecyclerView and a spinner. inflate builds and optionally
 * attaches the tree before calling bind. bind returns a binding only if all three ids are found,
 * and otherwise throws a NullPointerException naming the first one missing.
 */
package com.belvetec.ang.databinding;

import co.bravatra.commonlib.CommonPrefs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belvetec.ang.AppResources;

/**
 * ViewBinding class for the {@code activity_routing_setting} layout.
 *
 * <p>Next to direct child views, this also exposes {@link #getRoot()}.</p>
 */
public final class ActivityRoutingSettingBinding implements ViewBinding {
    /**
     * bind casts the view it receives to RelativeLayout, which requires the layout's root element
     * to be of that type.
     */
    private final RelativeLayout rootView;

    /**
     * The view is checked first, so if it is missing, the other two are never looked up.
     */
    public final CoordinatorLayout mainContent;

    public final RecyclerView recyclerView;

    public final Spinner spDomainStrategy;

    private ActivityRoutingSettingBinding(RelativeLayout rootView,
            CoordinatorLayout mainContent, RecyclerView recyclerView,
            Spinner spDomainStrategy) {
        this.rootView = rootView;
        this.mainContent = mainContent;
        this.recyclerView = recyclerView;
        this.spDomainStrategy = spDomainStrategy;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityRoutingSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRoutingSettingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // inflate passes false here whatever the caller asked, and attaching happens only in the
        // addView call that follows.
        View root = inflater.inflate(AppResources.layout.activity_routing_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRoutingSettingBinding bind(View rootView) {
        int id;
        missingId: {
            // The ids main_content and recycler_view are stored in the fields mainContent and
            // recyclerView.
            id = AppResources.id.main_content;
            CoordinatorLayout mainContent = (CoordinatorLayout) CommonPrefs.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = AppResources.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) CommonPrefs.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = AppResources.id.sp_domain_strategy;
            Spinner spDomainStrategy = (Spinner) CommonPrefs.findChildViewById(rootView, id);
            if (spDomainStrategy == null) {
                break missingId;
            }

            // This line is reached only after the CoordinatorLayout, the RecyclerView and the
            // spinner have all been found.
            return new ActivityRoutingSettingBinding((RelativeLayout) rootView, mainContent,
                    recyclerView, spDomainStrategy);
        }
        // This line runs only after a break. It resolves the stored id to its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
