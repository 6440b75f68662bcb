/*
 * Binds the more_plans layout, whose root is a ConstraintLayout, to nineteen typed public fields
 * for its buttons, text input, image buttons, images and text views. inflate builds the view tree
 * and hands it to bind, or a caller may bind a tree it already has. bind looks up each child in
 * declaration order and stops at the first one not found. It constructs the binding only when
 * every lookup succeeded, so each public field is non-null on any instance that exists.
 */
package com.belvetec.ang.databinding;

import co.bravatra.commonlib.CommonPrefs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvetec.ang.AppResources;

public final class MorePlansBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind guarantees it is a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Each of these nineteen fields is assigned once, in the constructor, from a lookup that bind
   * already checked for null.
   */
  public final Button button4;

  public final Button button6;

  public final Button button7;

  public final EditText editTextTime;

  public final ImageButton imageButton10;

  public final ImageButton imageButton11;

  public final ImageView imageView10;

  public final ImageView imageView11;

  public final ImageView imageView12;

  public final ImageView imageView13;

  public final ImageView imageView14;

  public final ImageView imageView15;

  public final TextView textView14;

  public final TextView textView15;

  public final TextView textView17;

  public final TextView textView18;

  public final TextView textView19;

  public final TextView textView20;

  public final TextView textView49;

  /**
   * Private so that instances come only from bind, which is the one place the non-null checks are
   * made.
   */
  private MorePlansBinding(ConstraintLayout rootView, Button button4,
      Button button6, Button button7, EditText editTextTime,
      ImageButton imageButton10, ImageButton imageButton11, ImageView imageView10,
      ImageView imageView11, ImageView imageView12, ImageView imageView13,
      ImageView imageView14, ImageView imageView15, TextView textView14,
      TextView textView15, TextView textView17, TextView textView18,
      TextView textView19, TextView textView20, TextView textView49) {
    this.rootView = rootView;
    this.button4 = button4;
    this.button6 = button6;
    this.button7 = button7;
    this.editTextTime = editTextTime;
    this.imageButton10 = imageButton10;
    this.imageButton11 = imageButton11;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView49 = textView49;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MorePlansBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  public static MorePlansBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment is done by the addView below. Passing
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(AppResources.layout.more_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MorePlansBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = AppResources.id.button4;
      // A view found under this ID that is not a Button fails the cast with ClassCastException
      // rather than being reported as missing. Each later cast works the same way.
      Button button4 = (Button) CommonPrefs.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = AppResources.id.button6;
      Button button6 = (Button) CommonPrefs.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = AppResources.id.button7;
      Button button7 = (Button) CommonPrefs.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = AppResources.id.editTextTime;
      // The lookup order sets which ID the error names when several views are absent. If both
      // editTextTime and textView49 are missing, editTextTime is reported because it is checked
      // first.
      EditText editTextTime = (EditText) CommonPrefs.findChildViewById(rootView, id);
      if (editTextTime == null) {
        break missingId;
      }

      id = AppResources.id.imageButton10;
      ImageButton imageButton10 = (ImageButton) CommonPrefs.findChildViewById(rootView, id);
      if (imageButton10 == null) {
        break missingId;
      }

      id = AppResources.id.imageButton11;
      ImageButton imageButton11 = (ImageButton) CommonPrefs.findChildViewById(rootView, id);
      if (imageButton11 == null) {
        break missingId;
      }

      id = AppResources.id.imageView10;
      // The six ImageView lookups run in numeric name order. The first absent one ends the block,
      // and the later ones are never looked up.
      ImageView imageView10 = (ImageView) CommonPrefs.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = AppResources.id.imageView11;
      ImageView imageView11 = (ImageView) CommonPrefs.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = AppResources.id.imageView12;
      ImageView imageView12 = (ImageView) CommonPrefs.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = AppResources.id.imageView13;
      ImageView imageView13 = (ImageView) CommonPrefs.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = AppResources.id.imageView14;
      ImageView imageView14 = (ImageView) CommonPrefs.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = AppResources.id.imageView15;
      ImageView imageView15 = (ImageView) CommonPrefs.findChildViewById(rootView, id);
      if (imageView15 == null) {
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

      id = AppResources.id.textView17;
      TextView textView17 = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = AppResources.id.textView18;
      TextView textView18 = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = AppResources.id.textView19;
      TextView textView19 = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = AppResources.id.textView20;
      TextView textView20 = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = AppResources.id.textView49;
      // This is the last check. Reaching the return below means all nineteen lookups returned
      // non-null.
      TextView textView49 = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      // The root is cast after the children are resolved, so a non-ConstraintLayout root surfaces
      // here as ClassCastException, not as a missing-view error.
      return new MorePlansBinding((ConstraintLayout) rootView, button4, button6, button7,
          editTextTime, imageButton10, imageButton11, imageView10, imageView11, imageView12,
          imageView13, imageView14, imageView15, textView14, textView15, textView17, textView18,
          textView19, textView20, textView49);
    }
    // Reached only through a break, so id holds the ID of the lookup that returned null.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
