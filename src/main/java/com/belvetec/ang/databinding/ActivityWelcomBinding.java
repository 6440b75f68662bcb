/*
 * Binds the views of the activity_welcom layout to typed final fields, so callers use them without
 * looking them up again. Either inflate overload builds the view tree and passes its root to bind.
 * bind fetches six children by id in a fixed order and constructs the binding only when every one
 * is found. A missing child ends the search and raises a NullPointerException naming its id.
 */
package com.belvetec.ang.databinding;

import co.bravatra.commonlib.CommonPrefs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvetec.ang.AppResources;

public final class ActivityWelcomBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. bind casts the given view to
   * ConstraintLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar timerProgressBar;

  @NonNull
  public final TextView txGoralVpn;

  @NonNull
  public final TextView txtLog;

  @NonNull
  public final TextView txtVersion;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null.
   */
  private ActivityWelcomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icLogo,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar timerProgressBar,
      @NonNull TextView txGoralVpn, @NonNull TextView txtLog, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.icLogo = icLogo;
    this.progressBar = progressBar;
    this.timerProgressBar = timerProgressBar;
    this.txGoralVpn = txGoralVpn;
    this.txtLog = txtLog;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // is done by hand below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.activity_welcom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block before the return. Control reaches the throw only when a lookup
    // came back null, and id then still holds that lookup's id.
    missingId: {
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

      id = AppResources.id.timerProgressBar;
      ProgressBar timerProgressBar = (ProgressBar) CommonPrefs.findChildViewById(rootView, id);
      if (timerProgressBar == null) {
        break missingId;
      }

      id = AppResources.id.tx_goral_vpn;
      TextView txGoralVpn = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (txGoralVpn == null) {
        break missingId;
      }

      id = AppResources.id.txtLog;
      TextView txtLog = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (txtLog == null) {
        break missingId;
      }

      id = AppResources.id.txtVersion;
      TextView txtVersion = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      return new ActivityWelcomBinding((ConstraintLayout) rootView, icLogo, progressBar,
          timerProgressBar, txGoralVpn, txtLog, txtVersion);
    }
    // For example, if ic_logo and progressBar are found but timerProgressBar is null, id is
    // AppResources.id.timerProgressBar and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
