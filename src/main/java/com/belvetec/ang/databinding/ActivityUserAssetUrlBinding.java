/*
 * Binds the activity_user_asset_url layout to two EditText fields inside a ScrollView root.
 * inflate builds the tree, optionally adds it to a parent, and then calls bind. bind checks both
 * ids in turn and throws a NullPointerException naming the first one missing.
 */
package com.belvetec.ang.databinding;

import co.bravatra.commonlib.CommonPrefs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.belvetec.ang.AppResources;

/**
 * ViewBinding class for the {@code activity_user_asset_url} layout.
 *
 * <p>Next to direct child views, this also exposes {@link #getRoot()}.</p>
 */
public final class ActivityUserAssetUrlBinding implements ViewBinding {
    /**
     * This holds the view passed to bind, after it has been cast to ScrollView.
     */
    private final ScrollView rootView;

    public final EditText etRemarks;

    public final EditText etUrl;

    private ActivityUserAssetUrlBinding(ScrollView rootView,
            EditText etRemarks, EditText etUrl) {
        this.rootView = rootView;
        this.etRemarks = etRemarks;
        this.etUrl = etUrl;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ActivityUserAssetUrlBinding inflate(LayoutInflater inflater) {
        // This overload leaves the root unattached. The caller must add getRoot() to the screen.
        return inflate(inflater, null, false);
    }

    public static ActivityUserAssetUrlBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attach is false here, so the view is added to parent only by the addView call that
        // follows, and only when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.activity_user_asset_url, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUserAssetUrlBinding bind(View rootView) {
        int id;
        // The block exits through the return on success or through a break on the first missing
        // view.
        missingId: {
            id = AppResources.id.et_remarks;
            EditText etRemarks = (EditText) CommonPrefs.findChildViewById(rootView, id);
            if (etRemarks == null) {
                break missingId;
            }

            id = AppResources.id.et_url;
            EditText etUrl = (EditText) CommonPrefs.findChildViewById(rootView, id);
            if (etUrl == null) {
                break missingId;
            }

            // This line is reached only when both et_remarks and et_url resolved to views.
            return new ActivityUserAssetUrlBinding((ScrollView) rootView, etRemarks, etUrl);
        }
        // The id names the view that failed. A missing et_url, for example, yields a message
        // ending in id/et_url.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
