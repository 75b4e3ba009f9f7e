/*
 * Binds the activity_notifications layout under a ConstraintLayout root. The bound views are a
 * ConstraintLayout used as backButton, two SettingsItem views, two SwitchCompat toggles, a Toolbar
 * and a RecyclerView. Either inflate overload creates the layout and passes its root to bind. bind
 * resolves the seven ids in field order, then either builds the binding or throws an exception
 * naming the first id it could not find. All fields are final and assigned once in the private
 * constructor.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;
import com.belrevia.bto.toozos.app.ui.views.SettingsItem;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout rather than Button, so anything done with it, such as click
   * handling, goes through the View API of a layout.
   */
  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final SettingsItem phoneSettingsItem;

  @NonNull
  public final SettingsItem settingsItem;

  @NonNull
  public final SwitchCompat swAppsEnabled;

  @NonNull
  public final SwitchCompat swPhoneEnabled;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView toozAppRecycler;

  private ActivityNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull SettingsItem phoneSettingsItem,
      @NonNull SettingsItem settingsItem, @NonNull SwitchCompat swAppsEnabled,
      @NonNull SwitchCompat swPhoneEnabled, @NonNull Toolbar toolbar,
      @NonNull RecyclerView toozAppRecycler) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.phoneSettingsItem = phoneSettingsItem;
    this.settingsItem = settingsItem;
    this.swAppsEnabled = swAppsEnabled;
    this.swPhoneEnabled = swPhoneEnabled;
    this.toolbar = toolbar;
    this.toozAppRecycler = toozAppRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, and attachToRoot is false so the returned view is the
    // layout's root, which bind needs; attachment happens by hand below.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    // A true attachToParent needs a non-null parent for this call to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the failed id, so only the
    // first missing view in field order is reported. For example, with both back_button and
    // toolbar absent, back_button is named.
    missingId: {
      id = R.id.back_button;
      ConstraintLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // This id and settingsItem are camel case in the layout, unlike snake-case ids such as
      // back_button, so a search by resource name must use that exact spelling.
      id = R.id.phoneSettingsItem;
      SettingsItem phoneSettingsItem = ViewBindings.findChildViewById(rootView, id);
      if (phoneSettingsItem == null) {
        break missingId;
      }

      id = R.id.settingsItem;
      SettingsItem settingsItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsItem == null) {
        break missingId;
      }

      id = R.id.sw_apps_enabled;
      SwitchCompat swAppsEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swAppsEnabled == null) {
        break missingId;
      }

      id = R.id.sw_phone_enabled;
      SwitchCompat swPhoneEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swPhoneEnabled == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toozAppRecycler;
      RecyclerView toozAppRecycler = ViewBindings.findChildViewById(rootView, id);
      if (toozAppRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNotificationsBinding((ConstraintLayout) rootView, backButton,
          phoneSettingsItem, settingsItem, swAppsEnabled, swPhoneEnabled, toolbar, toozAppRecycler);
    }
    // Reached only through a break. The resource name, e.g. "com.belrevia.bto.toozos:id/toolbar",
    // identifies the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
