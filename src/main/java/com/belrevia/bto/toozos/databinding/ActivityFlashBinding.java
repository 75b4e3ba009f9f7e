/*
 * Gives typed access to the seven required children of the activity_flash layout: two buttons,
 * four text views and one scroll view. Either inflate overload inflates the layout and passes its
 * root to bind, or a caller calls bind on a root it already has. bind finds every view once and
 * either builds the object or throws, so no field of a built binding is ever null.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class ActivityFlashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelectFwFile;

  @NonNull
  public final Button btnUpdateDeviceFw;

  @NonNull
  public final TextView communicationData;

  @NonNull
  public final ScrollView dataScroller;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView fwFileLabel;

  @NonNull
  public final TextView fwFileName;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityFlashBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelectFwFile,
      @NonNull Button btnUpdateDeviceFw, @NonNull TextView communicationData,
      @NonNull ScrollView dataScroller, @NonNull TextView deviceName,
      @NonNull TextView fwFileLabel, @NonNull TextView fwFileName) {
    this.rootView = rootView;
    this.btnSelectFwFile = btnSelectFwFile;
    this.btnUpdateDeviceFw = btnUpdateDeviceFw;
    this.communicationData = communicationData;
    this.dataScroller = dataScroller;
    this.deviceName = deviceName;
    this.fwFileLabel = fwFileLabel;
    this.fwFileName = fwFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached anywhere and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set, inflate would return the parent
    // instead of the layout's root, and bind needs the root. The parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_flash, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A full pass returns from inside this block, so the code after it runs only when a lookup
    // breaks out. The first missing view in this order is the one reported. For example, if
    // data_scroller is absent, id still holds R.id.data_scroller and the later lookups never run.
    missingId: {
      id = R.id.btn_select_fw_file;
      Button btnSelectFwFile = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFwFile == null) {
        break missingId;
      }

      id = R.id.btn_update_device_fw;
      Button btnUpdateDeviceFw = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateDeviceFw == null) {
        break missingId;
      }

      id = R.id.communication_data;
      TextView communicationData = ViewBindings.findChildViewById(rootView, id);
      if (communicationData == null) {
        break missingId;
      }

      id = R.id.data_scroller;
      ScrollView dataScroller = ViewBindings.findChildViewById(rootView, id);
      if (dataScroller == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.fw_file_label;
      TextView fwFileLabel = ViewBindings.findChildViewById(rootView, id);
      if (fwFileLabel == null) {
        break missingId;
      }

      id = R.id.fw_file_name;
      TextView fwFileName = ViewBindings.findChildViewById(rootView, id);
      if (fwFileName == null) {
        break missingId;
      }

      // This cast assumes bind got the layout's own LinearLayout root. Any other view type throws
      // ClassCastException here.
      return new ActivityFlashBinding((LinearLayout) rootView, btnSelectFwFile, btnUpdateDeviceFw,
          communicationData, dataScroller, deviceName, fwFileLabel, fwFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
