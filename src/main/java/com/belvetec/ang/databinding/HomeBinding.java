/*
 * Binds ten children of the home layout: an EditText, five ImageButton, an ImageView and three
 * TextView, to typed final fields. inflate creates the tree from AppResources.layout.home and
 * passes its root to bind. bind searches each id in turn and stops at the first null result,
 * turning that id into a resource name for a NullPointerException. Only a fully resolved set
 * reaches the private constructor, so every public field is set for the life of the binding.
 */
package com.belvetec.ang.databinding;

import co.bravatra.commonlib.CommonPrefs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvetec.ang.AppResources;

public final class HomeBinding implements ViewBinding {
  /**
   * The root of the home tree, cast to ConstraintLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextTime2;

  /**
   * The five ImageButton fields share one type, so only their ids keep them apart: imageButton,
   * imageButton3, imageButton5, imageButton6 and imageButton7.
   */
  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final ImageButton imageButton5;

  @NonNull
  public final ImageButton imageButton6;

  @NonNull
  public final ImageButton imageButton7;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView21;

  /**
   * Argument order must follow the call in bind. Swapping same-typed ImageButton or TextView
   * parameters would compile and bind the wrong views.
   */
  private HomeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editTextTime2,
      @NonNull ImageButton imageButton, @NonNull ImageButton imageButton3,
      @NonNull ImageButton imageButton5, @NonNull ImageButton imageButton6,
      @NonNull ImageButton imageButton7, @NonNull ImageView imageView4, @NonNull TextView textView,
      @NonNull TextView textView16, @NonNull TextView textView21) {
    this.rootView = rootView;
    this.editTextTime2 = editTextTime2;
    this.imageButton = imageButton;
    this.imageButton3 = imageButton3;
    this.imageButton5 = imageButton5;
    this.imageButton6 = imageButton6;
    this.imageButton7 = imageButton7;
    this.imageView4 = imageView4;
    this.textView = textView;
    this.textView16 = textView16;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes get no container to produce layout parameters,
    // and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so a given parent is consulted for layout parameters only. The add
    // below attaches the root and throws if attachToParent is true but parent is null.
    View root = inflater.inflate(AppResources.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break from any step leaves the block before the return and reaches the throw with id still
    // set to the failing lookup's id.
    missingId: {
      id = AppResources.id.editTextTime2;
      EditText editTextTime2 = (EditText) CommonPrefs.findChildViewById(rootView, id);
      if (editTextTime2 == null) {
        break missingId;
      }

      // The id without a digit is its own resource, distinct from imageButton3 and the others.
      // Each lookup also casts, so a view of another class under this id throws ClassCastException
      // rather than breaking.
      id = AppResources.id.imageButton;
      ImageButton imageButton = (ImageButton) CommonPrefs.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = AppResources.id.imageButton3;
      ImageButton imageButton3 = (ImageButton) CommonPrefs.findChildViewById(rootView, id);
      if (imageButton3 == null) {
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

      id = AppResources.id.imageView4;
      ImageView imageView4 = (ImageView) CommonPrefs.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // Same for textView: it is separate from textView16 and textView21, and each is checked
      // before the next one is searched.
      id = AppResources.id.textView;
      TextView textView = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = AppResources.id.textView16;
      TextView textView16 = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = AppResources.id.textView21;
      TextView textView21 = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      // All ten locals are non-null here. Casting rootView last means a wrong root type is
      // reported only after every child was found.
      return new HomeBinding((ConstraintLayout) rootView, editTextTime2, imageButton, imageButton3,
          imageButton5, imageButton6, imageButton7, imageView4, textView, textView16, textView21);
    }
    // For example, a tree missing imageView4 stops after the imageButton7 lookup, and the message
    // carries imageView4's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
