/*
 * Gives typed access to the six required views of the activity_help2 layout: a ConstraintLayout
 * back button, four SettingsItem views and a Toolbar, all under a ConstraintLayout root. Either
 * inflate overload inflates the layout and hands the root to bind. bind checks each id in turn and
 * throws at the first one it cannot find, so a binding exists only when every field is non-null.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;
import com.belrevia.bto.toozos.app.ui.views.SettingsItem;

public final class ActivityHelp2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final SettingsItem licenseLink;

  @NonNull
  public final SettingsItem mail;

  @NonNull
  public final SettingsItem thirdPartyLicenses;

  @NonNull
  public final SettingsItem thirdPartyLicensesPlayservices;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ActivityHelp2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull SettingsItem licenseLink,
      @NonNull SettingsItem mail, @NonNull SettingsItem thirdPartyLicenses,
      @NonNull SettingsItem thirdPartyLicensesPlayservices, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.licenseLink = licenseLink;
    this.mail = mail;
    this.thirdPartyLicenses = thirdPartyLicenses;
    this.thirdPartyLicensesPlayservices = thirdPartyLicensesPlayservices;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityHelp2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told false so that it returns the layout root that bind needs; asking it to
    // attach would return the parent instead.
    View root = inflater.inflate(R.layout.activity_help2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelp2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The four SettingsItem lookups use the declared type of each local as the type to return. If
    // a view is absent, id names it when the block is left.
    missingId: {
      id = R.id.back_button;
      ConstraintLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.licenseLink;
      SettingsItem licenseLink = ViewBindings.findChildViewById(rootView, id);
      if (licenseLink == null) {
        break missingId;
      }

      id = R.id.mail;
      SettingsItem mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.thirdPartyLicenses;
      SettingsItem thirdPartyLicenses = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyLicenses == null) {
        break missingId;
      }

      id = R.id.thirdPartyLicensesPlayservices;
      SettingsItem thirdPartyLicensesPlayservices = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyLicensesPlayservices == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ConstraintLayout root, or a
      // ClassCastException is thrown.
      return new ActivityHelp2Binding((ConstraintLayout) rootView, backButton, licenseLink, mail,
          thirdPartyLicenses, thirdPartyLicensesPlayservices, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
