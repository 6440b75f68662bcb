/*
 * Gives typed access to the views of the activity_connected layout: inflate creates the tree, bind
 * collects ten required children by id via CommonPrefs.findChildViewById, and the private
 * constructor stores them with the ConstraintLayout root. bind either returns a complete binding
 * or throws. Lookups run in a fixed order, so when several views are absent the error names the
 * first of them in that order.
 */
package com.belvetec.ang.databinding;

import co.bravatra.commonlib.CommonPrefs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvetec.ang.AppResources;

public final class ActivityConnectedBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSeeAd;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ConstraintLayout nativePlaceLayout;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final ProgressBar timerProgressBar;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View view;

  /**
   * Reached only from bind after all ten lookups succeeded.
   */
  private ActivityConnectedBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSeeAd,
      @NonNull RoundedImageView image, @NonNull ConstraintLayout nativePlaceLayout,
      @NonNull TextView textView52, @NonNull ProgressBar timerProgressBar,
      @NonNull TextView txtDescription, @NonNull TextView txtLabel, @NonNull TextView txtTimer,
      @NonNull TextView txtTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnSeeAd = btnSeeAd;
    this.image = image;
    this.nativePlaceLayout = nativePlaceLayout;
    this.textView52 = textView52;
    this.timerProgressBar = timerProgressBar;
    this.txtDescription = txtDescription;
    this.txtLabel = txtLabel;
    this.txtTimer = txtTimer;
    this.txtTitle = txtTitle;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the ConstraintLayout bind received; every field refers to a view found inside
    // it.
    return rootView;
  }

  @NonNull
  public static ActivityConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and no layout params are generated
    // for it from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; adding the view below keeps bind working on the layout
    // root in both cases.
    View root = inflater.inflate(AppResources.layout.activity_connected, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectedBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before every lookup so that, on any break, it names the view that was
    // missing.
    missingId: {
      id = AppResources.id.btnSeeAd;
      Button btnSeeAd = (Button) CommonPrefs.findChildViewById(rootView, id);
      if (btnSeeAd == null) {
        break missingId;
      }

      id = AppResources.id.image;
      // A view found under this id must be a RoundedImageView or the cast fails with
      // ClassCastException.
      RoundedImageView image = (RoundedImageView) CommonPrefs.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AppResources.id.nativePlaceLayout;
      ConstraintLayout nativePlaceLayout = (ConstraintLayout) CommonPrefs.findChildViewById(rootView, id);
      if (nativePlaceLayout == null) {
        break missingId;
      }

      id = AppResources.id.textView52;
      TextView textView52 = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = AppResources.id.timerProgressBar;
      ProgressBar timerProgressBar = (ProgressBar) CommonPrefs.findChildViewById(rootView, id);
      if (timerProgressBar == null) {
        break missingId;
      }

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

      id = AppResources.id.txtTimer;
      TextView txtTimer = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      TextView txtTitle = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = AppResources.id.view;
      // No cast here, so any view type under this id is accepted.
      View view = CommonPrefs.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new ActivityConnectedBinding((ConstraintLayout) rootView, btnSeeAd, image,
          nativePlaceLayout, textView52, timerProgressBar, txtDescription, txtLabel, txtTimer,
          txtTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a binding with a missing
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
