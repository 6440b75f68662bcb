/*
 * Holds typed references to the views of the layout resource AppResources.layout.premium, so
 * callers reach them through fields instead of repeated id lookups. Either inflate method builds
 * the view tree and hands its root to bind. bind looks up each required child by id in a fixed
 * order, stops at the first one that comes back null, and otherwise passes all of them to the
 * private constructor. Every reference sits in a final field, so an instance never changes after
 * bind returns. A missing child ends in a NullPointerException naming the resource, never in a
 * half-filled binding.
 */
package com.belvetec.ang.databinding;

import co.bravatra.commonlib.CommonPrefs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvetec.ang.AppResources;

/**
 * Binding class for layout: {@code premium}.
 */
public final class PremiumBinding {

    /**
     * Kept private and handed out only by getRoot; it is the same object bind received, cast to
     * ConstraintLayout, not a copy of the tree.
     */
    private final ConstraintLayout rootView;

    /**
     * The view fields below are public and final, and each is non-null once bind has returned,
     * because bind refuses to build an instance while any of them is missing; callers can use them
     * without null checks.
     */
    public final Button button;

    public final Button button2;

    /**
     * The declared type matters: bind casts each lookup result to the field's type, so a widget
     * whose class in the layout differs from the one here makes bind throw ClassCastException
     * rather than the missing-view error.
     */
    public final ImageButton imageButton5;

    public final ImageButton imageButton6;

    public final ImageButton imageButton7;

    public final ImageView imageView8;

    /**
     * Layout containers are bound like any other child, so they too must exist under the root for
     * bind to succeed.
     */
    public final LinearLayout linearLayout2;

    public final LinearLayout linearLayout3;

    public final LinearLayout linearLayout4;

    /**
     * The TextView fields follow the string order of their names, which is why textView3 comes
     * after textView29 and textView4 after textView39; bind looks them up and the constructor
     * takes them in this same order.
     */
    public final TextView textView13;

    public final TextView textView14;

    public final TextView textView15;

    public final TextView textView23;

    public final TextView textView24;

    public final TextView textView25;

    public final TextView textView26;

    public final TextView textView27;

    public final TextView textView28;

    public final TextView textView29;

    public final TextView textView3;

    public final TextView textView30;

    public final TextView textView31;

    public final TextView textView32;

    public final TextView textView33;

    public final TextView textView34;

    public final TextView textView35;

    public final TextView textView36;

    public final TextView textView37;

    public final TextView textView38;

    public final TextView textView39;

    public final TextView textView4;

    public final TextView textView40;

    public final TextView textView41;

    public final TextView textView42;

    public final TextView textView43;

    public final TextView textView44;

    public final TextView textView45;

    public final TextView textView46;

    /**
     * These three fields come from ids written with underscores (tx_basic, tx_features,
     * tx_premium); bind uses the underscore ids and stores the views under the camel-case names.
     */
    public final TextView txBasic;

    public final TextView txFeatures;

    public final TextView txPremium;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Parameters are positional and many share the type TextView, so swapping two of them
     * here or in the call in bind still compiles but binds the wrong views.
     */
    private PremiumBinding(
        ConstraintLayout rootView,
        Button button,
        Button button2,
        ImageButton imageButton5,
        ImageButton imageButton6,
        ImageButton imageButton7,
        ImageView imageView8,
        LinearLayout linearLayout2,
        LinearLayout linearLayout3,
        LinearLayout linearLayout4,
        TextView textView13,
        TextView textView14,
        TextView textView15,
        TextView textView23,
        TextView textView24,
        TextView textView25,
        TextView textView26,
        TextView textView27,
        TextView textView28,
        TextView textView29,
        TextView textView3,
        TextView textView30,
        TextView textView31,
        TextView textView32,
        TextView textView33,
        TextView textView34,
        TextView textView35,
        TextView textView36,
        TextView textView37,
        TextView textView38,
        TextView textView39,
        TextView textView4,
        TextView textView40,
        TextView textView41,
        TextView textView42,
        TextView textView43,
        TextView textView44,
        TextView textView45,
        TextView textView46,
        TextView txBasic,
        TextView txFeatures,
        TextView txPremium
    ) {
        // Plain assignment with no checks of its own; the null checks all live in bind.
        this.rootView = rootView;
        this.button = button;
        this.button2 = button2;
        this.imageButton5 = imageButton5;
        this.imageButton6 = imageButton6;
        this.imageButton7 = imageButton7;
        this.imageView8 = imageView8;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView3 = textView3;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.textView34 = textView34;
        this.textView35 = textView35;
        this.textView36 = textView36;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.textView39 = textView39;
        this.textView4 = textView4;
        this.textView40 = textView40;
        this.textView41 = textView41;
        this.textView42 = textView42;
        this.textView43 = textView43;
        this.textView44 = textView44;
        this.textView45 = textView45;
        this.textView46 = textView46;
        this.txBasic = txBasic;
        this.txFeatures = txFeatures;
        this.txPremium = txPremium;
    }

    /**
     * Returns the root captured at bind time; because bind casts it to ConstraintLayout, a layout
     * whose top element is of another type fails before any binding exists.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent: the inflated root gets no layout params from a parent and is not
     * attached, so the caller must add it to a hierarchy itself.
     */
    public static PremiumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it, with attachToParent deciding whether the root is added to
     * parent here. With attachToParent true, parent must be non-null, since parent.addView is
     * called on it directly.
     */
    public static PremiumBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing false to the inflater while still handing it parent lets LayoutInflater use
        // parent only to build the root's layout params; attaching is then done by hand below,
        // under this method's own flag.
        View root = inflater.inflate(AppResources.layout.premium, parent, false);
        // With attachToParent true and a null parent, the next line throws NullPointerException;
        // with false, parent may be null and only the layout params are affected.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so a missing child still throws even though the root has
        // already been attached to parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated root, not only one from inflate. The root must be a
     * ConstraintLayout, or the cast in the return throws ClassCastException.
     */
    public static PremiumBinding bind(View rootView) {
        // The first view that is not found breaks out with its id, which names it in the error.
        int id;
        // The block ends in a return, so control reaches the code after it only through break
        // missingId. id is assigned before every break, which satisfies Java's definite-assignment
        // rule for its use below. Labels and local variables have separate namespaces, so this
        // label does not clash with the String missingId that follows.
        missingId: {
            // Each step sets id before its lookup so that, on a break, id still holds the id that
            // failed. For example, if button and button2 are found but imageButton5 is not, id
            // equals AppResources.id.imageButton5 at the break and no later view is looked up.
            id = AppResources.id.button;
            // The result is cast before the null check; a null passes the cast unharmed, while a
            // view of another class fails here with ClassCastException.
            Button button = (Button) CommonPrefs.findChildViewById(rootView, id);
            // Every lookup below repeats this pattern, so adding a view to the binding needs the
            // id assignment, the lookup, this check, a field, a constructor parameter and a slot
            // in the final call.
            if (button == null) {
                break missingId;
            }

            id = AppResources.id.button2;
            Button button2 = (Button) CommonPrefs.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = AppResources.id.imageButton5;
            ImageButton imageButton5 = (ImageButton) CommonPrefs.findChildViewById(rootView, id);
            if (imageButton5 == null) {
                break missingId;
            }

            id = AppResources.id.imageButton6;
            ImageButton imageButton6 = (ImageButton) CommonPrefs.findChildViewById(rootView, id);
            if (imageButton6 == null) {
                break missingId;
            }

            id = AppResources.id.imageButton7;
            ImageButton imageButton7 = (ImageButton) CommonPrefs.findChildViewById(rootView, id);
            if (imageButton7 == null) {
                break missingId;
            }

            id = AppResources.id.imageView8;
            ImageView imageView8 = (ImageView) CommonPrefs.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            id = AppResources.id.linearLayout2;
            LinearLayout linearLayout2 = (LinearLayout) CommonPrefs.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = AppResources.id.linearLayout3;
            LinearLayout linearLayout3 = (LinearLayout) CommonPrefs.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = AppResources.id.linearLayout4;
            LinearLayout linearLayout4 = (LinearLayout) CommonPrefs.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = AppResources.id.textView13;
            TextView textView13 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = AppResources.id.textView14;
            TextView textView14 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = AppResources.id.textView15;
            TextView textView15 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = AppResources.id.textView23;
            TextView textView23 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            id = AppResources.id.textView24;
            TextView textView24 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView24 == null) {
                break missingId;
            }

            id = AppResources.id.textView25;
            TextView textView25 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView25 == null) {
                break missingId;
            }

            id = AppResources.id.textView26;
            TextView textView26 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView26 == null) {
                break missingId;
            }

            id = AppResources.id.textView27;
            TextView textView27 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView27 == null) {
                break missingId;
            }

            id = AppResources.id.textView28;
            TextView textView28 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView28 == null) {
                break missingId;
            }

            id = AppResources.id.textView29;
            TextView textView29 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView29 == null) {
                break missingId;
            }

            id = AppResources.id.textView3;
            TextView textView3 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = AppResources.id.textView30;
            TextView textView30 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView30 == null) {
                break missingId;
            }

            id = AppResources.id.textView31;
            TextView textView31 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView31 == null) {
                break missingId;
            }

            id = AppResources.id.textView32;
            TextView textView32 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView32 == null) {
                break missingId;
            }

            id = AppResources.id.textView33;
            TextView textView33 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView33 == null) {
                break missingId;
            }

            id = AppResources.id.textView34;
            TextView textView34 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView34 == null) {
                break missingId;
            }

            id = AppResources.id.textView35;
            TextView textView35 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView35 == null) {
                break missingId;
            }

            id = AppResources.id.textView36;
            TextView textView36 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView36 == null) {
                break missingId;
            }

            id = AppResources.id.textView37;
            TextView textView37 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView37 == null) {
                break missingId;
            }

            id = AppResources.id.textView38;
            TextView textView38 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView38 == null) {
                break missingId;
            }

            id = AppResources.id.textView39;
            TextView textView39 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView39 == null) {
                break missingId;
            }

            id = AppResources.id.textView4;
            TextView textView4 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = AppResources.id.textView40;
            TextView textView40 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView40 == null) {
                break missingId;
            }

            id = AppResources.id.textView41;
            TextView textView41 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView41 == null) {
                break missingId;
            }

            id = AppResources.id.textView42;
            TextView textView42 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView42 == null) {
                break missingId;
            }

            id = AppResources.id.textView43;
            TextView textView43 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView43 == null) {
                break missingId;
            }

            id = AppResources.id.textView44;
            TextView textView44 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView44 == null) {
                break missingId;
            }

            id = AppResources.id.textView45;
            TextView textView45 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView45 == null) {
                break missingId;
            }

            id = AppResources.id.textView46;
            TextView textView46 = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (textView46 == null) {
                break missingId;
            }

            id = AppResources.id.tx_basic;
            TextView txBasic = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (txBasic == null) {
                break missingId;
            }

            id = AppResources.id.tx_features;
            TextView txFeatures = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (txFeatures == null) {
                break missingId;
            }

            id = AppResources.id.tx_premium;
            TextView txPremium = (TextView) CommonPrefs.findChildViewById(rootView, id);
            if (txPremium == null) {
                break missingId;
            }

            // Reached only when all 41 child lookups succeeded. The root is cast to
            // ConstraintLayout here, so a root of another type throws ClassCastException only
            // after every child was found.
            return new PremiumBinding((ConstraintLayout) rootView, button, button2, imageButton5,
                    imageButton6, imageButton7, imageView8, linearLayout2, linearLayout3,
                    linearLayout4, textView13, textView14, textView15, textView23, textView24,
                    textView25, textView26, textView27, textView28, textView29, textView3,
                    textView30, textView31, textView32, textView33, textView34, textView35,
                    textView36, textView37, textView38, textView39, textView4, textView40,
                    textView41, textView42, textView43, textView44, textView45, textView46,
                    txBasic, txFeatures, txPremium);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message
        // names the view rather than a number; Resources throws NotFoundException instead if those
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so bind never hands back a binding with an absent
        // field, and callers need no null check on its result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
