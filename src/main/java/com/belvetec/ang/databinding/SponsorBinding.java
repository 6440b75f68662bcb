/*
 * Holds typed references to the views of the layout resource AppResources.layout.sponsor. inflate
 * builds the tree and passes its root to bind. bind looks up five children by id, stopping at the
 * first missing one, and reuses the root itself as sponsorLayout1. A complete set goes to the
 * private constructor; otherwise a NullPointerException names the missing resource.
 */
package com.belvetec.ang.databinding;

import co.bravatra.commonlib.CommonPrefs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvetec.ang.AppResources;

/**
 * Binding class for layout: {@code sponsor}.
 */
public final class SponsorBinding {

    private final ConstraintLayout rootView;

    public final Button btnSee;

    public final RoundedImageView image;

    /**
     * This field holds the same object as the root returned by getRoot, not a separate child view.
     */
    public final ConstraintLayout sponsorLayout1;

    public final TextView txtDescription;

    public final TextView txtLabel;

    public final TextView txtTitle;

    private SponsorBinding(
        ConstraintLayout rootView,
        Button btnSee,
        RoundedImageView image,
        ConstraintLayout sponsorLayout1,
        TextView txtDescription,
        TextView txtLabel,
        TextView txtTitle
    ) {
        this.rootView = rootView;
        this.btnSee = btnSee;
        this.image = image;
        this.sponsorLayout1 = sponsorLayout1;
        this.txtDescription = txtDescription;
        this.txtLabel = txtLabel;
        this.txtTitle = txtTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SponsorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null; parent is also given to the inflater only
     * so the root gets layout params from it.
     */
    public static SponsorBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(AppResources.layout.sponsor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds any already-inflated root, which must be a ConstraintLayout because it is cast for
     * sponsorLayout1 as well as in the final return.
     */
    public static SponsorBinding bind(View rootView) {
        // The first view that is not found breaks out with its id, which names it in the error.
        int id;
        missingId: {
            id = AppResources.id.btnSee;
            Button btnSee = (Button) CommonPrefs.findChildViewById(rootView, id);
            if (btnSee == null) {
                break missingId;
            }

            id = AppResources.id.image;
            RoundedImageView image = (RoundedImageView) CommonPrefs.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // No lookup is done here; the root is reused as this field, so the cast throws
            // ClassCastException right away if the root is not a ConstraintLayout, before the last
            // three lookups run.
            ConstraintLayout sponsorLayout1 = (ConstraintLayout) rootView;

            id = AppResources.id.txtDescription;
            TextView txtDescription = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = AppResources.id.txtLabel;
            TextView txtLabel = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (txtLabel == null) {
                break missingId;
            }

            id = AppResources.id.txtTitle;
            TextView txtTitle = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The same root object is passed twice, once as rootView and once as sponsorLayout1.
            return new SponsorBinding((ConstraintLayout) rootView, btnSee, image, sponsorLayout1,
                    txtDescription, txtLabel, txtTitle);
        }
        // id still holds the failed lookup's id, because each step assigns it before looking up;
        // getResourceName turns it into a readable name or throws NotFoundException if the id is
        // unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
