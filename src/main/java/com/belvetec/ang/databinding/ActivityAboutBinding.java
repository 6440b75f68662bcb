/*
 * Gives typed access to the views of the activity_about layout. inflate builds the view tree and
 * passes its root to bind, which finds ten children by id through CommonPrefs.findChildViewById
 * and hands them, with the root, to the private constructor. A binding is returned only when every
 * lookup succeeded, so each public field can be used without a null check. All fields are final
 * and set once, so a binding keeps pointing at the same views for its whole life.
 */
package com.belvetec.ang.databinding;

import co.bravatra.commonlib.CommonPrefs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvetec.ang.AppResources;

public final class ActivityAboutBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutBackup;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutOssLicenses;

  @NonNull
  public final LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final LinearLayout layoutRestore;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutSoureCcode;

  @NonNull
  public final LinearLayout layoutTgChannel;

  @NonNull
  public final TextView tvBackupSummary;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull ScrollView rootView, @NonNull LinearLayout layoutBackup,
      @NonNull LinearLayout layoutFeedback, @NonNull LinearLayout layoutOssLicenses,
      @NonNull LinearLayout layoutPrivacyPolicy, @NonNull LinearLayout layoutRestore,
      @NonNull LinearLayout layoutShare, @NonNull LinearLayout layoutSoureCcode,
      @NonNull LinearLayout layoutTgChannel, @NonNull TextView tvBackupSummary,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.layoutBackup = layoutBackup;
    this.layoutFeedback = layoutFeedback;
    this.layoutOssLicenses = layoutOssLicenses;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutRestore = layoutRestore;
    this.layoutShare = layoutShare;
    this.layoutSoureCcode = layoutSoureCcode;
    this.layoutTgChannel = layoutTgChannel;
    this.tvBackupSummary = tvBackupSummary;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind was given, not a fresh inflation.
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is attached nowhere and gets no layout params from a parent; the
    // caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs; a given parent is used only to build that root's layout params.
    View root = inflater.inflate(AppResources.layout.activity_about, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the lines after the block run only on failure and can name it.
    missingId: {
      id = AppResources.id.layout_backup;
      // If a view with this id exists but is not a LinearLayout, the cast throws
      // ClassCastException instead of taking the missing-view path.
      LinearLayout layoutBackup = (LinearLayout) CommonPrefs.findChildViewById(rootView, id);
      if (layoutBackup == null) {
        break missingId;
      }

      id = AppResources.id.layout_feedback;
      LinearLayout layoutFeedback = (LinearLayout) CommonPrefs.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = AppResources.id.layout_oss_licenses;
      LinearLayout layoutOssLicenses = (LinearLayout) CommonPrefs.findChildViewById(rootView, id);
      if (layoutOssLicenses == null) {
        break missingId;
      }

      id = AppResources.id.layout_privacy_policy;
      LinearLayout layoutPrivacyPolicy = (LinearLayout) CommonPrefs.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = AppResources.id.layout_restore;
      LinearLayout layoutRestore = (LinearLayout) CommonPrefs.findChildViewById(rootView, id);
      if (layoutRestore == null) {
        break missingId;
      }

      id = AppResources.id.layout_share;
      LinearLayout layoutShare = (LinearLayout) CommonPrefs.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = AppResources.id.layout_soure_ccode;
      LinearLayout layoutSoureCcode = (LinearLayout) CommonPrefs.findChildViewById(rootView, id);
      if (layoutSoureCcode == null) {
        break missingId;
      }

      id = AppResources.id.layout_tg_channel;
      LinearLayout layoutTgChannel = (LinearLayout) CommonPrefs.findChildViewById(rootView, id);
      if (layoutTgChannel == null) {
        break missingId;
      }

      id = AppResources.id.tv_backup_summary;
      TextView tvBackupSummary = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (tvBackupSummary == null) {
        break missingId;
      }

      id = AppResources.id.tv_version;
      TextView tvVersion = (TextView) CommonPrefs.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // rootView must itself be a ScrollView; any other root makes this cast throw even after all
      // lookups passed.
      return new ActivityAboutBinding((ScrollView) rootView, layoutBackup, layoutFeedback,
          layoutOssLicenses, layoutPrivacyPolicy, layoutRestore, layoutShare, layoutSoureCcode,
          layoutTgChannel, tvBackupSummary, tvVersion);
    }
    // getResourceName gives the id's full name in package:type/entry form, so a missing tv_version
    // is reported by that name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
