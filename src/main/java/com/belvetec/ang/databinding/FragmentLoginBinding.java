/*
 * Binds the ten children of the fragment_login layout, among them two EditText fields, a CheckBox
 * and a Button, to typed final fields. inflate creates the tree and passes its root to bind, which
 * checks every child in turn. A binding is built only when all are present; otherwise a
 * NullPointerException names the first missing id.
 */
package com.belvetec.ang.databinding;

import co.bravatra.commonlib.CommonPrefs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvetec.ang.AppResources;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so this layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox chkRemember;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView txGoralVpn;

  @NonNull
  public final TextView txtForget;

  /**
   * txtPassword and txtUserName are typed EditText. A view with either id that is only a plain
   * TextView fails the cast in bind.
   */
  @NonNull
  public final EditText txtPassword;

  @NonNull
  public final EditText txtUserName;

  @NonNull
  public final TextView txtVersion;

  /**
   * Private, so instances only come from bind, after every argument has passed its null check.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox chkRemember, @NonNull ImageView icLogo, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView txGoralVpn, @NonNull TextView txtForget,
      @NonNull EditText txtPassword, @NonNull EditText txtUserName, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.chkRemember = chkRemember;
    this.icLogo = icLogo;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.txGoralVpn = txGoralVpn;
    this.txtForget = txtForget;
    this.txtPassword = txtPassword;
    this.txtUserName = txtUserName;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters here, because attachToRoot is false. The
    // manual addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(AppResources.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break from any lookup jumps past the return to the throw, with id left at the failing
    // lookup's value.
    missingId: {
      id = AppResources.id.btnLogin;
      Button btnLogin = (Button) CommonPrefs.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = AppResources.id.chkRemember;
      CheckBox chkRemember = (CheckBox) CommonPrefs.findChildViewById(rootView, id);
      if (chkRemember == null) {
        break missingId;
      }

      // ic_logo and tx_goral_vpn are the same AppResources.id constants that ActivityWelcomBinding
      // uses. Which view is found depends only on the rootView passed in, so handing bind the
      // wrong tree could still succeed for these two ids.
      id = AppResources.id.ic_logo;
      ImageView icLogo = (ImageView) CommonPrefs.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = AppResources.id.textView7;
      TextView textView7 = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = AppResources.id.textView8;
      TextView textView8 = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = AppResources.id.tx_goral_vpn;
      TextView txGoralVpn = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (txGoralVpn == null) {
        break missingId;
      }

      id = AppResources.id.txtForget;
      TextView txtForget = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (txtForget == null) {
        break missingId;
      }

      // Same check-then-break step. A later lookup runs only when this one returned a view.
      id = AppResources.id.txtPassword;
      EditText txtPassword = (EditText) CommonPrefs.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = AppResources.id.txtUserName;
      EditText txtUserName = (EditText) CommonPrefs.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = AppResources.id.txtVersion;
      TextView txtVersion = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // All ten lookups returned views, so the constructor receives no null.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnLogin, chkRemember, icLogo,
          textView7, textView8, txGoralVpn, txtForget, txtPassword, txtUserName, txtVersion);
    }
    // For example, if btnLogin through txtForget are found but txtPassword is null, the message
    // names the txtPassword resource and txtUserName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
