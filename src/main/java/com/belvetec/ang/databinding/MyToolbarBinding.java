/*
 * Binds the my_toolbar layout, a ConstraintLayout root holding two image views and a title text
 * view, to typed fields. Both inflate paths call bind, which resolves the three children in order
 * and constructs the binding only when all are present. Otherwise bind throws an exception that
 * names the first missing ID.
 */
package com.belvetec.ang.databinding;

import co.bravatra.commonlib.CommonPrefs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvetec.ang.AppResources;

public final class MyToolbarBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and always the ConstraintLayout cast in bind.
   */
  private final ConstraintLayout rootView;

  public final ImageView toolbarDrawer;

  public final ImageView toolbarShare;

  public final TextView toolbarTitle;

  private MyToolbarBinding(ConstraintLayout rootView, ImageView toolbarDrawer,
      ImageView toolbarShare, TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarDrawer = toolbarDrawer;
    this.toolbarShare = toolbarShare;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MyToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MyToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root manually when asked. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(AppResources.layout.my_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyToolbarBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = AppResources.id.toolbarDrawer;
      // A view under this ID of another type fails the cast with ClassCastException. The same
      // holds for the two lookups below.
      ImageView toolbarDrawer = (ImageView) CommonPrefs.findChildViewById(rootView, id);
      if (toolbarDrawer == null) {
        break missingId;
      }

      id = AppResources.id.toolbarShare;
      ImageView toolbarShare = (ImageView) CommonPrefs.findChildViewById(rootView, id);
      if (toolbarShare == null) {
        break missingId;
      }

      id = AppResources.id.toolbarTitle;
      TextView toolbarTitle = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // All three children are non-null here. The root cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new MyToolbarBinding((ConstraintLayout) rootView, toolbarDrawer, toolbarShare,
          toolbarTitle);
    }
    // id holds the first ID whose lookup returned null. For example, a layout lacking toolbarShare
    // reports toolbarShare even if toolbarTitle is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
