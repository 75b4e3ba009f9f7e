/*
 * Binds the include_dashboard_toolbar layout, a ConstraintLayout root holding a FrameLayout
 * container, image views, text views and a separator view. inflate creates the tree, and bind
 * resolves ten children by id in a fixed order, taking the root itself as the toolbar field, then
 * constructs the binding. The first missing child stops the lookups and raises an exception that
 * names it. toolbar and getRoot() refer to the same ConstraintLayout, so changes through either
 * affect the whole layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class IncludeDashboardToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout glassDetailsContainer;

  @NonNull
  public final ImageView ivBatteryIcon;

  @NonNull
  public final ImageView ivBluetoothIcon;

  @NonNull
  public final ImageView ivGlass;

  /**
   * Typed as a plain View, so whatever view type sits under the seperator id is accepted.
   */
  @NonNull
  public final View seperator;

  @NonNull
  public final TextView textView;

  /**
   * The same object as rootView; it is taken from the root, not looked up among the children.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvBatteryPercent;

  @NonNull
  public final TextView tvBatteryTitle;

  @NonNull
  public final TextView tvConnectionStatus;

  @NonNull
  public final TextView tvGlassName;

  private IncludeDashboardToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout glassDetailsContainer, @NonNull ImageView ivBatteryIcon,
      @NonNull ImageView ivBluetoothIcon, @NonNull ImageView ivGlass, @NonNull View seperator,
      @NonNull TextView textView, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvBatteryPercent, @NonNull TextView tvBatteryTitle,
      @NonNull TextView tvConnectionStatus, @NonNull TextView tvGlassName) {
    this.rootView = rootView;
    this.glassDetailsContainer = glassDetailsContainer;
    this.ivBatteryIcon = ivBatteryIcon;
    this.ivBluetoothIcon = ivBluetoothIcon;
    this.ivGlass = ivGlass;
    this.seperator = seperator;
    this.textView = textView;
    this.toolbar = toolbar;
    this.tvBatteryPercent = tvBatteryPercent;
    this.tvBatteryTitle = tvBatteryTitle;
    this.tvConnectionStatus = tvConnectionStatus;
    this.tvGlassName = tvGlassName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDashboardToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDashboardToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The addView below attaches when asked and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_dashboard_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDashboardToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it pointing at the first child that
    // could not be found, and later lookups are skipped.
    missingId: {
      id = R.id.glassDetailsContainer;
      FrameLayout glassDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (glassDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ivBatteryIcon;
      ImageView ivBatteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryIcon == null) {
        break missingId;
      }

      id = R.id.ivBluetoothIcon;
      ImageView ivBluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetoothIcon == null) {
        break missingId;
      }

      id = R.id.ivGlass;
      ImageView ivGlass = ViewBindings.findChildViewById(rootView, id);
      if (ivGlass == null) {
        break missingId;
      }

      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The toolbar is the root itself, which findChildViewById never returns because it searches
      // only below rootView, so the root is cast instead. A root that is not a ConstraintLayout
      // throws ClassCastException. id is not updated here because this step cannot lead to the
      // missing-view path.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      id = R.id.tvBatteryPercent;
      TextView tvBatteryPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercent == null) {
        break missingId;
      }

      id = R.id.tvBatteryTitle;
      TextView tvBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTitle == null) {
        break missingId;
      }

      id = R.id.tvConnectionStatus;
      TextView tvConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tvGlassName;
      TextView tvGlassName = ViewBindings.findChildViewById(rootView, id);
      if (tvGlassName == null) {
        break missingId;
      }

      return new IncludeDashboardToolbarBinding((ConstraintLayout) rootView, glassDetailsContainer,
          ivBatteryIcon, ivBluetoothIcon, ivGlass, seperator, textView, toolbar, tvBatteryPercent,
          tvBatteryTitle, tvConnectionStatus, tvGlassName);
    }
    // Example: if tvBatteryTitle is missing, the first seven lookups succeed and id holds
    // R.id.tvBatteryTitle. Its resource name, package:id/tvBatteryTitle, ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
