/*
 * Binds the activity_privacy layout to six typed child views held under a ConstraintLayout root.
 * inflate builds the tree, optionally adds it to a parent, and then calls bind. bind checks each
 * id in order and throws a NullPointerException for the first one it cannot find.
 */
package com.belvetec.ang.databinding;

import co.bravatra.commonlib.CommonPrefs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvetec.ang.AppResources;

/**
 * ViewBinding class for the {@code activity_privacy} layout.
 *
 * <p>Next to direct child views, this also exposes {@link #getRoot()}.</p>
 */
public final class ActivityPrivacyBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, after a cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final Button btnAccept;

    public final ImageView icLogo;

    public final ProgressBar progressBar;

    public final TextView textView2;

    public final TextView txGoralVpn;

    public final TextView txtMore;

    /**
     * The private constructor is reached only from bind, after all six views have been found.
     */
    private ActivityPrivacyBinding(ConstraintLayout rootView, Button btnAccept,
            ImageView icLogo, ProgressBar progressBar,
            TextView textView2, TextView txGoralVpn,
            TextView txtMore) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.icLogo = icLogo;
        this.progressBar = progressBar;
        this.textView2 = textView2;
        this.txGoralVpn = txGoralVpn;
        this.txtMore = txtMore;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPrivacyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPrivacyBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attach is set to false here even when the caller asks to attach. The addView call that
        // follows does that instead, and it needs a non-null parent.
        View root = inflater.inflate(AppResources.layout.activity_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPrivacyBinding bind(View rootView) {
        int id;
        // Each break leaves this labeled block early. Control then skips the return and reaches
        // the exception code below it.
        missingId: {
            id = AppResources.id.btnAccept;
            Button btnAccept = (Button) CommonPrefs.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            // The id constant ic_logo is stored in the camelCase field icLogo. Only the constant
            // has to match the layout.
            id = AppResources.id.ic_logo;
            ImageView icLogo = (ImageView) CommonPrefs.findChildViewById(rootView, id);
            if (icLogo == null) {
                break missingId;
            }

            id = AppResources.id.progressBar;
            ProgressBar progressBar = (ProgressBar) CommonPrefs.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = AppResources.id.textView2;
            TextView textView2 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = AppResources.id.tx_goral_vpn;
            TextView txGoralVpn = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (txGoralVpn == null) {
                break missingId;
            }

            id = AppResources.id.txtMore;
            TextView txtMore = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (txtMore == null) {
                break missingId;
            }

            // Every local here is non-null at this point, because each one was checked before the
            // next lookup began.
            return new ActivityPrivacyBinding((ConstraintLayout) rootView, btnAccept, icLogo,
                    progressBar, textView2, txGoralVpn, txtMore);
        }
        // The id still holds the value from the failed lookup. If btnAccept is missing, for
        // example, the message ends in id/btnAccept.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
