/*
 * Holds typed references to the views of the layout resource AppResources.layout.reward. The
 * inflate overloads build the tree and pass its root to bind, which checks 13 children by id in a
 * fixed order and stops at the first one that is missing. When all are found, the private
 * constructor stores them and the root in final fields. Otherwise bind throws a
 * NullPointerException naming the missing resource.
 */
package com.belvetec.ang.databinding;

import co.bravatra.commonlib.CommonPrefs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvetec.ang.AppResources;

/**
 * Binding class for layout: {@code reward}.
 */
public final class RewardBinding {

    /**
     * The root that bind received, cast to ConstraintLayout and handed out only by getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Public final fields, each non-null once bind returns, because bind never constructs an
     * instance while a child is missing.
     */
    public final Button button10;

    public final Button button11;

    public final Button button12;

    /**
     * Image fields follow string order of their names, so imageView3 and imageView9 come after
     * imageView17; bind and the constructor keep the same order.
     */
    public final ImageView imageView16;

    public final ImageView imageView17;

    public final ImageView imageView3;

    public final ImageView imageView9;

    /**
     * The container is required like every other child, so a layout without it fails in bind.
     */
    public final LinearLayout linearLayout;

    /**
     * textView5 sits between textView48 and textView55 because of the same string ordering.
     */
    public final TextView textView22;

    public final TextView textView47;

    public final TextView textView48;

    public final TextView textView5;

    public final TextView textView55;

    /**
     * Private and positional: the arguments must match the field order, and swapping two of the
     * same type compiles but binds the wrong views.
     */
    private RewardBinding(
        ConstraintLayout rootView,
        Button button10,
        Button button11,
        Button button12,
        ImageView imageView16,
        ImageView imageView17,
        ImageView imageView3,
        ImageView imageView9,
        LinearLayout linearLayout,
        TextView textView22,
        TextView textView47,
        TextView textView48,
        TextView textView5,
        TextView textView55
    ) {
        this.rootView = rootView;
        this.button10 = button10;
        this.button11 = button11;
        this.button12 = button12;
        this.imageView16 = imageView16;
        this.imageView17 = imageView17;
        this.imageView3 = imageView3;
        this.imageView9 = imageView9;
        this.linearLayout = linearLayout;
        this.textView22 = textView22;
        this.textView47 = textView47;
        this.textView48 = textView48;
        this.textView5 = textView5;
        this.textView55 = textView55;
    }

    /**
     * Returns the root stored by bind; it is never null, because bind has already cast and used
     * it.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RewardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it; attachToParent true with a null parent throws
     * NullPointerException at parent.addView.
     */
    public static RewardBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with false gives the root layout params from parent without attaching it;
        // attachment follows only when the flag asks for it.
        View root = inflater.inflate(AppResources.layout.reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds any already-inflated root. A root that is not a ConstraintLayout fails with
     * ClassCastException, but only after all lookups succeed, since the root cast is in the final
     * return.
     */
    public static RewardBinding bind(View rootView) {
        // The first view that is not found breaks out with its id, which names it in the error.
        int id;
        // The block is left only by return or by break missingId, so the error code after it runs
        // solely for a failed lookup.
        missingId: {
            // id is set before each lookup so that it still holds the failing id at the break. For
            // example, if the three buttons are found but imageView16 is not, the error names
            // imageView16 and the remaining nine lookups are skipped.
            id = AppResources.id.button10;
            Button button10 = (Button) CommonPrefs.findChildViewById(rootView, id);
            if (button10 == null) {
                break missingId;
            }

            id = AppResources.id.button11;
            Button button11 = (Button) CommonPrefs.findChildViewById(rootView, id);
            if (button11 == null) {
                break missingId;
            }

            id = AppResources.id.button12;
            Button button12 = (Button) CommonPrefs.findChildViewById(rootView, id);
            if (button12 == null) {
                break missingId;
            }

            id = AppResources.id.imageView16;
            ImageView imageView16 = (ImageView) CommonPrefs.findChildViewById(rootView, id);
            if (imageView16 == null) {
                break missingId;
            }

            id = AppResources.id.imageView17;
            ImageView imageView17 = (ImageView) CommonPrefs.findChildViewById(rootView, id);
            if (imageView17 == null) {
                break missingId;
            }

            id = AppResources.id.imageView3;
            ImageView imageView3 = (ImageView) CommonPrefs.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = AppResources.id.imageView9;
            ImageView imageView9 = (ImageView) CommonPrefs.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = AppResources.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) CommonPrefs.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = AppResources.id.textView22;
            TextView textView22 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            id = AppResources.id.textView47;
            TextView textView47 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView47 == null) {
                break missingId;
            }

            id = AppResources.id.textView48;
            TextView textView48 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView48 == null) {
                break missingId;
            }

            id = AppResources.id.textView5;
            TextView textView5 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = AppResources.id.textView55;
            TextView textView55 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView55 == null) {
                break missingId;
            }

            // Reached only after all 13 child lookups have returned non-null views.
            return new RewardBinding((ConstraintLayout) rootView, button10, button11, button12,
                    imageView16, imageView17, imageView3, imageView9, linearLayout, textView22,
                    textView47, textView48, textView5, textView55);
        }
        // Turns the failing id into its resource name for the message; Resources throws
        // NotFoundException instead if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
