/*
 * Binds the nav_toolbar layout, whose root is an AppBarLayout, to its single required Toolbar
 * child. The inflate overloads and direct callers all go through bind, which builds the binding
 * only if the toolbar is found.
 */
package com.belvetec.ang.databinding;

import co.bravatra.commonlib.CommonPrefs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.belvetec.ang.AppResources;

public final class NavToolbarBinding implements ViewBinding {
  private final AppBarLayout rootView;

  public final Toolbar toolbar;

  private NavToolbarBinding(AppBarLayout rootView, Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  public static NavToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NavToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below. A null parent with attachToParent true
    // throws a NullPointerException there.
    View root = inflater.inflate(AppResources.layout.nav_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NavToolbarBinding bind(View rootView) {
    // Looks up the required toolbar; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = AppResources.id.toolbar;
      Toolbar toolbar = (Toolbar) CommonPrefs.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not an AppBarLayout.
      return new NavToolbarBinding((AppBarLayout) rootView, toolbar);
    }
    // Reached only when the toolbar lookup returned null, so id is the toolbar ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
