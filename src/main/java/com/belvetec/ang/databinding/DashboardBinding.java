/*
 * Binds the views of the dashboard layout to typed final fields: seven Button, nine ImageButton,
 * two ImageView, one LinearLayout and five TextView, 24 children in all. inflate builds the tree
 * from AppResources.layout.dashboard and hands its root to bind. bind looks up each child by id,
 * one after another, and calls the private constructor only after all 24 lookups succeed. The
 * first null result stops the sequence, and its id is turned into a resource name for the
 * NullPointerException message. Callers therefore either get a binding whose fields are all set or
 * an exception, never a partly filled binding.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvetec.ang.AppResources;

public final class DashboardBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the supplied view to ConstraintLayout after
   * all children are found, so a wrong root type surfaces as a ClassCastException only at that
   * last step.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven Button fields. Each is assigned once in the constructor and keeps the same view for
   * the life of the binding.
   */
  @NonNull
  public final Button button3;

  @NonNull
  public final Button button445;

  @NonNull
  public final Button button45;

  @NonNull
  public final Button button46;

  @NonNull
  public final Button button460;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button9;

  /**
   * The nine ImageButton fields. Their names differ only by their digits, so match them against
   * AppResources.id entries of the same name rather than by position.
   */
  @NonNull
  public final ImageButton imageButton12;

  @NonNull
  public final ImageButton imageButton13;

  @NonNull
  public final ImageButton imageButton14;

  @NonNull
  public final ImageButton imageButton145;

  @NonNull
  public final ImageButton imageButton1450;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageButton imageButton245;

  @NonNull
  public final ImageButton imageButton8;

  @NonNull
  public final ImageButton imageButton9;

  /**
   * The two ImageView fields, bound from the ids imageView and imageView17.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView17;

  /**
   * The single LinearLayout child. It is typed as LinearLayout, so the view with this id must be
   * one, or the cast in bind throws.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The five TextView fields, bound from the textView50, textView51, textView511, textView54 and
   * textView55 ids.
   */
  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView511;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  /**
   * The argument order must match the call in bind exactly. Several parameters share a type, so
   * swapping two Buttons or two ImageButtons would still compile but would bind the wrong views.
   */
  private DashboardBinding(@NonNull ConstraintLayout rootView, @NonNull Button button3,
      @NonNull Button button445, @NonNull Button button45, @NonNull Button button46,
      @NonNull Button button460, @NonNull Button button5, @NonNull Button button9,
      @NonNull ImageButton imageButton12, @NonNull ImageButton imageButton13,
      @NonNull ImageButton imageButton14, @NonNull ImageButton imageButton145,
      @NonNull ImageButton imageButton1450, @NonNull ImageButton imageButton2,
      @NonNull ImageButton imageButton245, @NonNull ImageButton imageButton8,
      @NonNull ImageButton imageButton9, @NonNull ImageView imageView,
      @NonNull ImageView imageView17, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView50, @NonNull TextView textView51, @NonNull TextView textView511,
      @NonNull TextView textView54, @NonNull TextView textView55) {
    this.rootView = rootView;
    this.button3 = button3;
    this.button445 = button445;
    this.button45 = button45;
    this.button46 = button46;
    this.button460 = button460;
    this.button5 = button5;
    this.button9 = button9;
    this.imageButton12 = imageButton12;
    this.imageButton13 = imageButton13;
    this.imageButton14 = imageButton14;
    this.imageButton145 = imageButton145;
    this.imageButton1450 = imageButton1450;
    this.imageButton2 = imageButton2;
    this.imageButton245 = imageButton245;
    this.imageButton8 = imageButton8;
    this.imageButton9 = imageButton9;
    this.imageView = imageView;
    this.imageView17 = imageView17;
    this.linearLayout = linearLayout;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView511 = textView511;
    this.textView54 = textView54;
    this.textView55 = textView55;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stands alone until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so parent, when given, is used by the inflater only for
    // layout parameters. The actual add to the parent happens below.
    View root = inflater.inflate(AppResources.layout.dashboard, parent, false);
    // Attaching by hand lets bind run on the new root itself rather than on the parent.
    // attachToParent true with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated dashboard tree, not only one made by inflate, as long as every
   * required id is present under rootView with the expected view type.
   */
  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives a single exit for all 24 failures: a break skips the constructor
    // call and falls through to the throw below.
    missingId: {
      // Lookups run in this fixed order, and each one runs only if every earlier one succeeded. If
      // button45 is missing, button46 and everything after it are never searched.
      id = AppResources.id.button3;
      Button button3 = (Button) CommonPrefs.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = AppResources.id.button445;
      Button button445 = (Button) CommonPrefs.findChildViewById(rootView, id);
      if (button445 == null) {
        break missingId;
      }

      id = AppResources.id.button45;
      Button button45 = (Button) CommonPrefs.findChildViewById(rootView, id);
      if (button45 == null) {
        break missingId;
      }

      id = AppResources.id.button46;
      Button button46 = (Button) CommonPrefs.findChildViewById(rootView, id);
      if (button46 == null) {
        break missingId;
      }

      id = AppResources.id.button460;
      Button button460 = (Button) CommonPrefs.findChildViewById(rootView, id);
      if (button460 == null) {
        break missingId;
      }

      id = AppResources.id.button5;
      Button button5 = (Button) CommonPrefs.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = AppResources.id.button9;
      Button button9 = (Button) CommonPrefs.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      // From here the same step repeats for the ImageButton children. A view found with the right
      // id but of another class fails at the cast with a ClassCastException, before the null check
      // is reached.
      id = AppResources.id.imageButton12;
      ImageButton imageButton12 = (ImageButton) CommonPrefs.findChildViewById(rootView, id);
      if (imageButton12 == null) {
        break missingId;
      }

      id = AppResources.id.imageButton13;
      ImageButton imageButton13 = (ImageButton) CommonPrefs.findChildViewById(rootView, id);
      if (imageButton13 == null) {
        break missingId;
      }

      id = AppResources.id.imageButton14;
      ImageButton imageButton14 = (ImageButton) CommonPrefs.findChildViewById(rootView, id);
      if (imageButton14 == null) {
        break missingId;
      }

      id = AppResources.id.imageButton145;
      ImageButton imageButton145 = (ImageButton) CommonPrefs.findChildViewById(rootView, id);
      if (imageButton145 == null) {
        break missingId;
      }

      id = AppResources.id.imageButton1450;
      ImageButton imageButton1450 = (ImageButton) CommonPrefs.findChildViewById(rootView, id);
      if (imageButton1450 == null) {
        break missingId;
      }

      id = AppResources.id.imageButton2;
      ImageButton imageButton2 = (ImageButton) CommonPrefs.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = AppResources.id.imageButton245;
      ImageButton imageButton245 = (ImageButton) CommonPrefs.findChildViewById(rootView, id);
      if (imageButton245 == null) {
        break missingId;
      }

      id = AppResources.id.imageButton8;
      ImageButton imageButton8 = (ImageButton) CommonPrefs.findChildViewById(rootView, id);
      if (imageButton8 == null) {
        break missingId;
      }

      id = AppResources.id.imageButton9;
      ImageButton imageButton9 = (ImageButton) CommonPrefs.findChildViewById(rootView, id);
      if (imageButton9 == null) {
        break missingId;
      }

      // ImageView, LinearLayout and TextView lookups follow the same pattern. Each reassigns id
      // before searching, so the value left in id always belongs to the last attempted lookup.
      id = AppResources.id.imageView;
      ImageView imageView = (ImageView) CommonPrefs.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.id.imageView17;
      ImageView imageView17 = (ImageView) CommonPrefs.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) CommonPrefs.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = AppResources.id.textView50;
      TextView textView50 = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = AppResources.id.textView51;
      TextView textView51 = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = AppResources.id.textView511;
      TextView textView511 = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (textView511 == null) {
        break missingId;
      }

      id = AppResources.id.textView54;
      TextView textView54 = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = AppResources.id.textView55;
      TextView textView55 = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      // Reached only when all 24 locals are non-null, which is what lets every field carry
      // @NonNull.
      return new DashboardBinding((ConstraintLayout) rootView, button3, button445, button45, button46,
          button460, button5, button9, imageButton12, imageButton13, imageButton14, imageButton145,
          imageButton1450, imageButton2, imageButton245, imageButton8, imageButton9, imageView,
          imageView17, linearLayout, textView50, textView51, textView511, textView54, textView55);
    }
    // id is the first id whose lookup returned null. For example, a layout lacking imageView17
    // gives a message ending in that id's resource name. An id unknown to the Resources would make
    // getResourceName itself throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
