/*
 * Wraps an inflated transport layout whose root is a LinearLayout, and gives typed, non-null
 * references to its nine required child views. Both inflate overloads end in bind, and callers may
 * also pass an already inflated view to bind directly. bind resolves every child by resource ID in
 * a fixed order and calls the private constructor only after all nine are found. As a result, a
 * constructed instance never holds a null view, and a missing child raises an exception instead.
 */
package com.belvetec.ang.databinding;

import co.bravatra.commonlib.CommonPrefs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belvetec.ang.AppResources;

public final class LayoutTransportBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, typed as the LinearLayout that bind casts
   * it to.
   */
  private final LinearLayout rootView;

  public final EditText etExtra;

  public final EditText etPath;

  public final EditText etRequestHost;

  public final LinearLayout layoutExtra;

  public final Spinner spHeaderType;

  public final TextView spHeaderTypeTitle;

  public final Spinner spNetwork;

  public final TextView tvPath;

  public final TextView tvRequestHost;

  private LayoutTransportBinding(LinearLayout rootView, EditText etExtra,
      EditText etPath, EditText etRequestHost, LinearLayout layoutExtra,
      Spinner spHeaderType, TextView spHeaderTypeTitle, Spinner spNetwork,
      TextView tvPath, TextView tvRequestHost) {
    this.rootView = rootView;
    this.etExtra = etExtra;
    this.etPath = etPath;
    this.etRequestHost = etRequestHost;
    this.layoutExtra = layoutExtra;
    this.spHeaderType = spHeaderType;
    this.spHeaderTypeTitle = spHeaderTypeTitle;
    this.spNetwork = spNetwork;
    this.tvPath = tvPath;
    this.tvRequestHost = tvRequestHost;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutTransportBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  public static LayoutTransportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build matching layout params. Attachment is left
    // to the explicit addView below, so attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(AppResources.layout.layout_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTransportBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = AppResources.id.et_extra;
      // The cast throws ClassCastException if a view with this ID exists but is not an EditText,
      // and each typed lookup below behaves the same way.
      EditText etExtra = (EditText) CommonPrefs.findChildViewById(rootView, id);
      if (etExtra == null) {
        break missingId;
      }

      id = AppResources.id.et_path;
      EditText etPath = (EditText) CommonPrefs.findChildViewById(rootView, id);
      if (etPath == null) {
        break missingId;
      }

      id = AppResources.id.et_request_host;
      EditText etRequestHost = (EditText) CommonPrefs.findChildViewById(rootView, id);
      if (etRequestHost == null) {
        break missingId;
      }

      id = AppResources.id.layout_extra;
      LinearLayout layoutExtra = (LinearLayout) CommonPrefs.findChildViewById(rootView, id);
      if (layoutExtra == null) {
        break missingId;
      }

      id = AppResources.id.sp_header_type;
      Spinner spHeaderType = (Spinner) CommonPrefs.findChildViewById(rootView, id);
      if (spHeaderType == null) {
        break missingId;
      }

      id = AppResources.id.sp_header_type_title;
      TextView spHeaderTypeTitle = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (spHeaderTypeTitle == null) {
        break missingId;
      }

      id = AppResources.id.sp_network;
      Spinner spNetwork = (Spinner) CommonPrefs.findChildViewById(rootView, id);
      if (spNetwork == null) {
        break missingId;
      }

      id = AppResources.id.tv_path;
      TextView tvPath = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = AppResources.id.tv_request_host;
      TextView tvRequestHost = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (tvRequestHost == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than being reported as a missing
      // view.
      return new LayoutTransportBinding((LinearLayout) rootView, etExtra, etPath, etRequestHost,
          layoutExtra, spHeaderType, spHeaderTypeTitle, spNetwork, tvPath, tvRequestHost);
    }
    // id still holds the ID whose lookup returned null. For example, if et_extra and et_path are
    // found but et_request_host is not, the message names et_request_host.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
