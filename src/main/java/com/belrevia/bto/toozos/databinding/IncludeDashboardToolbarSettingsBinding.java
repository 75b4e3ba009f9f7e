/*
 * Holds typed references to the views of the include_dashboard_toolbar_settings layout, so callers
 * can reach them without repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind can also be called directly on a view that is already inflated; it finds each
 * required child by id and builds the instance. The ConstraintLayout root also serves as the
 * toolbar field, and every field is final once constructed. A missing child makes bind throw
 * rather than return a partly filled binding.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class IncludeDashboardToolbarSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivBatteryIcon;

  @NonNull
  public final ImageView ivBluetoothIcon;

  @NonNull
  public final TextView textView17;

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

  /**
   * Only bind calls this, and only after every child has been found, so no field is ever null.
   */
  private IncludeDashboardToolbarSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivBatteryIcon,
      @NonNull ImageView ivBluetoothIcon, @NonNull TextView textView17,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvBatteryPercent,
      @NonNull TextView tvBatteryTitle, @NonNull TextView tvConnectionStatus,
      @NonNull TextView tvGlassName) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivBatteryIcon = ivBatteryIcon;
    this.ivBluetoothIcon = ivBluetoothIcon;
    this.textView17 = textView17;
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
  public static IncludeDashboardToolbarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-supplied layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDashboardToolbarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is always false here. That way the
    // inflater returns the inflated layout rather than the parent, and any attaching is done by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.include_dashboard_toolbar_settings, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDashboardToolbarSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first missing view. For example, if ivBluetoothIcon is absent, the checks stop there and
    // the later views are never searched.
    missingId: {
      id = R.id.constraintLayout;
      // findChildViewById searches only below rootView, and its result is cast to the declared
      // type, so a view of the wrong class under this id throws ClassCastException.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      // The toolbar id belongs to the root itself, which the child search would not find, so the
      // root is reused and toolbar and getRoot return the same object. A root that is not a
      // ConstraintLayout throws ClassCastException here.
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

      return new IncludeDashboardToolbarSettingsBinding((ConstraintLayout) rootView,
          constraintLayout, ivBatteryIcon, ivBluetoothIcon, textView17, toolbar, tvBatteryPercent,
          tvBatteryTitle, tvConnectionStatus, tvGlassName);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
