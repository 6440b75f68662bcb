/*
 * Binds the fragment_routing_settings layout, whose only required child is the EditText with id
 * et_routing_content. inflate builds the tree and bind returns a binding with that field set, or
 * throws a NullPointerException naming the id when it is absent.
 */
package com.belvetec.ang.databinding;

import co.bravatra.commonlib.CommonPrefs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvetec.ang.AppResources;

public final class FragmentRoutingSettingsBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, unlike the other bindings, so bind's cast requires that root
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etRoutingContent;

  private FragmentRoutingSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etRoutingContent) {
    this.rootView = rootView;
    this.etRoutingContent = etRoutingContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_routing_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutingSettingsBinding bind(@NonNull View rootView) {
    // The id is stored first so a missing view can be reported by name.
    int id;
    // With a single lookup, a break can only mean et_routing_content was not found, so the throw
    // below always names that id.
    missingId: {
      id = AppResources.id.et_routing_content;
      EditText etRoutingContent = (EditText) CommonPrefs.findChildViewById(rootView, id);
      if (etRoutingContent == null) {
        break missingId;
      }

      // Reached only when the EditText was found. A rootView that is not a FrameLayout fails this
      // cast with a ClassCastException.
      return new FragmentRoutingSettingsBinding((FrameLayout) rootView, etRoutingContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
