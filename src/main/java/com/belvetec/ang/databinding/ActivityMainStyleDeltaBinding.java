/*
 * Turns the activity_main_style_delta layout into a typed, read-only set of view references. Both
 * inflate overloads build the view tree and pass its root to bind, and the second overload can
 * also add the root to a parent. bind looks up thirteen views by id, in a fixed order. Two of them
 * are included sub-layouts, which are wrapped in MyToolbarBinding and SponsorBinding instead of
 * being stored as raw views. The first lookup that returns null ends bind with a
 * NullPointerException naming that resource, so any binding handed back has every field filled.
 */
package com.belvetec.ang.databinding;

import co.bravatra.commonlib.CommonPrefs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.belvetec.ang.AppResources;

/**
 * ViewBinding class for the {@code activity_main_style_delta} layout.
 *
 * <p>Next to direct child views, this also exposes {@link #getRoot()}.</p>
 */
public final class ActivityMainStyleDeltaBinding implements ViewBinding {
    /**
     * bind casts the view it receives to ConstraintLayout before storing it here, so a layout
     * whose root is another type fails with ClassCastException at that cast.
     */
    private final ConstraintLayout rootView;

    /**
     * The field shares its name with its type. Java still reads the name as the Material class
     * where a type is expected, such as in declarations and casts, and as this field where an
     * expression is expected.
     */
    public final LinearProgressIndicator LinearProgressIndicator;

    public final TextView btnBoostTime;

    public final ImageButton btnChange;

    public final LottieAnimationView btnConnect;

    public final ConstraintLayout constraintLayout3;

    public final ImageView imageView18;

    /**
     * Holds the binding built by MyToolbarBinding.bind from the view under the include id, not
     * that view itself.
     */
    public final MyToolbarBinding include;

    public final SponsorBinding includeSponsor;

    public final TextView tvTestState;

    public final TextView txtServerFlag;

    public final TextView txtServerName;

    public final TextView txtServerUsage;

    public final TextView txtTime;

    /**
     * The constructor is private, so instances only come from bind, which has already rejected
     * every null. The constructor stores the references without checking them again.
     */
    private ActivityMainStyleDeltaBinding(ConstraintLayout rootView,
            LinearProgressIndicator LinearProgressIndicator,
            TextView btnBoostTime, ImageButton btnChange,
            LottieAnimationView btnConnect,
            ConstraintLayout constraintLayout3, ImageView imageView18,
            MyToolbarBinding include, SponsorBinding includeSponsor,
            TextView tvTestState, TextView txtServerFlag,
            TextView txtServerName, TextView txtServerUsage,
            TextView txtTime) {
        this.rootView = rootView;
        this.LinearProgressIndicator = LinearProgressIndicator;
        this.btnBoostTime = btnBoostTime;
        this.btnChange = btnChange;
        this.btnConnect = btnConnect;
        this.constraintLayout3 = constraintLayout3;
        this.imageView18 = imageView18;
        this.include = include;
        this.includeSponsor = includeSponsor;
        this.tvTestState = tvTestState;
        this.txtServerFlag = txtServerFlag;
        this.txtServerName = txtServerName;
        this.txtServerUsage = txtServerUsage;
        this.txtTime = txtTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainStyleDeltaBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root stays detached until the caller adds it, for example
        // through setContentView(binding.getRoot()).
        return inflate(inflater, null, false);
    }

    public static ActivityMainStyleDeltaBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false, so parent only supplies layout params,
        // and addView below does the attaching. When attachToParent is true, parent must not be
        // null or addView throws.
        View root = inflater.inflate(AppResources.layout.activity_main_style_delta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view has been added to parent, so if a required view is missing, the
        // exception is thrown with the root already attached.
        return bind(root);
    }

    public static ActivityMainStyleDeltaBinding bind(View rootView) {
        // After a break, id still holds the id whose lookup returned null, which lets the message
        // below name the missing view.
        int id;
        // Every required view is checked in turn. The first null from CommonPrefs.findChildViewById jumps to the exception
        // below, so no binding is ever built with a null field.
        missingId: {
            id = AppResources.id.LinearProgressIndicator;
            LinearProgressIndicator LinearProgressIndicator = (LinearProgressIndicator) CommonPrefs.findChildViewById(rootView, id);
            if (LinearProgressIndicator == null) {
                break missingId;
            }

            id = AppResources.id.btnBoostTime;
            TextView btnBoostTime = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (btnBoostTime == null) {
                break missingId;
            }

            id = AppResources.id.btnChange;
            ImageButton btnChange = (ImageButton) CommonPrefs.findChildViewById(rootView, id);
            if (btnChange == null) {
                break missingId;
            }

            id = AppResources.id.btnConnect;
            LottieAnimationView btnConnect = (LottieAnimationView) CommonPrefs.findChildViewById(rootView, id);
            if (btnConnect == null) {
                break missingId;
            }

            id = AppResources.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = (ConstraintLayout) CommonPrefs.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = AppResources.id.imageView18;
            ImageView imageView18 = (ImageView) CommonPrefs.findChildViewById(rootView, id);
            if (imageView18 == null) {
                break missingId;
            }

            id = AppResources.id.include;
            // No cast is made here because only the binding built from this view is kept, not the
            // view itself.
            View include = CommonPrefs.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            MyToolbarBinding binding_include = MyToolbarBinding.bind(include);

            id = AppResources.id.includeSponsor;
            View includeSponsor = CommonPrefs.findChildViewById(rootView, id);
            if (includeSponsor == null) {
                break missingId;
            }
            SponsorBinding binding_includeSponsor = SponsorBinding.bind(includeSponsor);

            // The resource name uses underscores (tv_test_state), while the field is camelCase
            // (tvTestState). The id constant, not the field name, must match the layout.
            id = AppResources.id.tv_test_state;
            TextView tvTestState = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (tvTestState == null) {
                break missingId;
            }

            id = AppResources.id.txtServerFlag;
            TextView txtServerFlag = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (txtServerFlag == null) {
                break missingId;
            }

            id = AppResources.id.txtServerName;
            TextView txtServerName = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (txtServerName == null) {
                break missingId;
            }

            id = AppResources.id.txtServerUsage;
            TextView txtServerUsage = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (txtServerUsage == null) {
                break missingId;
            }

            id = AppResources.id.txtTime;
            TextView txtTime = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            // This line is reached only if all thirteen lookups and both nested binds completed.
            return new ActivityMainStyleDeltaBinding((ConstraintLayout) rootView,
                    LinearProgressIndicator, btnBoostTime, btnChange, btnConnect, constraintLayout3,
                    imageView18, binding_include, binding_includeSponsor, tvTestState,
                    txtServerFlag, txtServerName, txtServerUsage, txtTime);
        }
        // getResourceName turns the int id into its full package:type/entry name. For the last
        // lookup, the message ends in id/txtTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
