/*
 * Gives typed references to the children of the activity_connections layout: a back button
 * container, a RecyclerView, a floating action button for scanning, a ShapeRipple loader and a
 * toolbar. The inflate methods build the layout and pass its root to bind, which resolves the five
 * children by id, throws a NullPointerException naming the first missing one, and otherwise wraps
 * them in a new instance. The binding only stores these references; it sets no adapter, listener
 * or state on them.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rodolfonavalon.shaperipplelibrary.ShapeRipple;
import com.belrevia.bto.toozos.R;
import com.belrevia.bto.toozos.app.ui.home.ToozFloatingActionButton;

public final class ActivityConnectionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final RecyclerView btDevicesRecyclerView;

  @NonNull
  public final ToozFloatingActionButton buttonScan;

  @NonNull
  public final ShapeRipple loader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller, and it passes the root and the five children it has already
   * checked.
   */
  private ActivityConnectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull RecyclerView btDevicesRecyclerView,
      @NonNull ToozFloatingActionButton buttonScan, @NonNull ShapeRipple loader,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btDevicesRecyclerView = btDevicesRecyclerView;
    this.buttonScan = buttonScan;
    this.loader = loader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root, which bind needs; the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_connections, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks back_button, bt_devices_recyclerView, button_scan, loader and toolbar in that order; if
   * loader and toolbar are both absent, the message names loader.
   */
  @NonNull
  public static ActivityConnectionsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.back_button;
      ConstraintLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bt_devices_recyclerView;
      RecyclerView btDevicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (btDevicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.button_scan;
      ToozFloatingActionButton buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.loader;
      ShapeRipple loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must also be a ConstraintLayout for
      // this cast to hold.
      return new ActivityConnectionsBinding((ConstraintLayout) rootView, backButton,
          btDevicesRecyclerView, buttonScan, loader, toolbar);
    }
    // id still holds the failed lookup here, so getResourceName turns it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
