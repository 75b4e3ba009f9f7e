/*
 * Binds the switchable_settings_item layout, a ConstraintLayout root, to five typed children: an
 * icon, its ConstraintLayout container, a FrameLayout overlay, a SwitchCompat and a title. Views
 * are inflated by either inflate overload or supplied ready-made to bind. bind resolves the five
 * in a fixed order, and the first that is absent aborts creation with an exception naming it.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class SwitchableSettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * A nested ConstraintLayout distinct from the root, found by its own ID.
   */
  @NonNull
  public final ConstraintLayout iconContainer;

  /**
   * A FrameLayout child resolved from the overlay ID like the others.
   */
  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final SwitchCompat settingsSwitch;

  @NonNull
  public final TextView title;

  private SwitchableSettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ConstraintLayout iconContainer,
      @NonNull FrameLayout overlay, @NonNull SwitchCompat settingsSwitch, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.overlay = overlay;
    this.settingsSwitch = settingsSwitch;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchableSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchableSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching happens afterwards
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.switchable_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchableSettingsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order is icon, icon_container, overlay, settings_switch, title; if overlay and
      // title are both missing, the first two succeed, the block is left at overlay, and only
      // overlay is named.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_container;
      // findChildViewById is generic, so the result is cast to the local's type on assignment; a
      // view of another class under this ID throws ClassCastException here.
      ConstraintLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.settings_switch;
      SwitchCompat settingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; the root must be a
      // ConstraintLayout or the cast fails.
      return new SwitchableSettingsItemBinding((ConstraintLayout) rootView, icon, iconContainer,
          overlay, settingsSwitch, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
