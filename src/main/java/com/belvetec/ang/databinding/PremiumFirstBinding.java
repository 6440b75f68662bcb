/*
 * Holds typed references to the views of the layout resource AppResources.layout.premium_first.
 * The inflate overloads build the tree and pass its root to bind, which checks 16 children by id
 * in a fixed order and gives up at the first one missing. On success, the private constructor
 * stores the root and every child in final fields. On failure, bind throws a NullPointerException
 * that names the missing resource.
 */
package com.belvetec.ang.databinding;

import co.bravatra.commonlib.CommonPrefs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvetec.ang.AppResources;

/**
 * Binding class for layout: {@code premium_first}.
 */
public final class PremiumFirstBinding {

    /**
     * Same object that bind received, cast to ConstraintLayout; exposed only through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public view field is non-null after bind returns, since bind throws rather than build
     * an instance with a missing child.
     */
    public final Button button;

    public final Button button2;

    /**
     * The image fields are sorted by name as strings, so imageView29 comes before imageView5; the
     * constructor and the lookups in bind use this same order.
     */
    public final ImageView imageView2;

    public final ImageView imageView29;

    public final ImageView imageView5;

    public final ImageView imageView6;

    public final ImageView imageView7;

    /**
     * textView53 comes before textView6 for the same string ordering.
     */
    public final TextView textView10;

    public final TextView textView11;

    public final TextView textView12;

    public final TextView textView15;

    public final TextView textView53;

    public final TextView textView6;

    public final TextView textView9;

    /**
     * The id behind this field is tx_trial_more, while the next field's id is txtSignIn as
     * written, so only the first is converted from underscores to camel case.
     */
    public final TextView txTrialMore;

    public final TextView txtSignIn;

    /**
     * Positional parameters of repeated types: swapping two ImageView or TextView arguments
     * compiles but binds the wrong views.
     */
    private PremiumFirstBinding(
        ConstraintLayout rootView,
        Button button,
        Button button2,
        ImageView imageView2,
        ImageView imageView29,
        ImageView imageView5,
        ImageView imageView6,
        ImageView imageView7,
        TextView textView10,
        TextView textView11,
        TextView textView12,
        TextView textView15,
        TextView textView53,
        TextView textView6,
        TextView textView9,
        TextView txTrialMore,
        TextView txtSignIn
    ) {
        this.rootView = rootView;
        this.button = button;
        this.button2 = button2;
        this.imageView2 = imageView2;
        this.imageView29 = imageView29;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView15 = textView15;
        this.textView53 = textView53;
        this.textView6 = textView6;
        this.textView9 = textView9;
        this.txTrialMore = txTrialMore;
        this.txtSignIn = txtSignIn;
    }

    /**
     * Returns the root captured by bind; a top element that is not a ConstraintLayout never gets
     * this far, because the cast in bind fails first.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PremiumFirstBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds; with attachToParent true, parent must be non-null, or parent.addView
     * throws NullPointerException.
     */
    public static PremiumFirstBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // parent is passed with false so the inflater can derive the root's layout params from it
        // without attaching; attachment is done explicitly below.
        View root = inflater.inflate(AppResources.layout.premium_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already-inflated root; the order of the lookups below decides which missing view
     * the error reports when several are absent.
     */
    public static PremiumFirstBinding bind(View rootView) {
        // The first view that is not found breaks out with its id, which names it in the error.
        int id;
        // Control leaves this block only by return or break missingId, so the code after it runs
        // solely when a lookup came back null.
        missingId: {
            // id is set before each lookup so that it still holds the failed id at the break. For
            // example, if all seven buttons and images are found but textView10 is not, the error
            // names textView10 and the last eight lookups never run.
            id = AppResources.id.button;
            Button button = (Button) CommonPrefs.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = AppResources.id.button2;
            Button button2 = (Button) CommonPrefs.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = AppResources.id.imageView2;
            ImageView imageView2 = (ImageView) CommonPrefs.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = AppResources.id.imageView29;
            ImageView imageView29 = (ImageView) CommonPrefs.findChildViewById(rootView, id);
            if (imageView29 == null) {
                break missingId;
            }

            id = AppResources.id.imageView5;
            ImageView imageView5 = (ImageView) CommonPrefs.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = AppResources.id.imageView6;
            ImageView imageView6 = (ImageView) CommonPrefs.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = AppResources.id.imageView7;
            ImageView imageView7 = (ImageView) CommonPrefs.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = AppResources.id.textView10;
            TextView textView10 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = AppResources.id.textView11;
            TextView textView11 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = AppResources.id.textView12;
            TextView textView12 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = AppResources.id.textView15;
            TextView textView15 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = AppResources.id.textView53;
            TextView textView53 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView53 == null) {
                break missingId;
            }

            id = AppResources.id.textView6;
            TextView textView6 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = AppResources.id.textView9;
            TextView textView9 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = AppResources.id.tx_trial_more;
            TextView txTrialMore = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (txTrialMore == null) {
                break missingId;
            }

            id = AppResources.id.txtSignIn;
            TextView txtSignIn = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (txtSignIn == null) {
                break missingId;
            }

            // Reached only after all 16 lookups succeeded; the root cast here throws
            // ClassCastException if the layout's top element is of another type.
            return new PremiumFirstBinding((ConstraintLayout) rootView, button, button2, imageView2,
                    imageView29, imageView5, imageView6, imageView7, textView10, textView11,
                    textView12, textView15, textView53, textView6, textView9, txTrialMore,
                    txtSignIn);
        }
        // Converts the failed id to its resource name for the message; getResourceName throws
        // NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
