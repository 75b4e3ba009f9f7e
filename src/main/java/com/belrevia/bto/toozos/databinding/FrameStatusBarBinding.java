/*
 * Gives typed access to the battery image and battery text of the frame_status_bar layout, whose
 * root is a LinearLayout. The inflate overloads build the tree and pass it to bind. bind looks up
 * both children by id and only then constructs the binding, so both public fields are non-null in
 * any instance.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class FrameStatusBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFrameStatusBatteryPercentage;

  @NonNull
  public final TextView txtFrameStatusBatteryPercentage;

  private FrameStatusBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFrameStatusBatteryPercentage,
      @NonNull TextView txtFrameStatusBatteryPercentage) {
    this.rootView = rootView;
    this.imgFrameStatusBatteryPercentage = imgFrameStatusBatteryPercentage;
    this.txtFrameStatusBatteryPercentage = txtFrameStatusBatteryPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attaching is asked for, the addView below does it,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.frame_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameStatusBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that on a miss the exception below names exactly the missing
    // view. The image is checked before the text.
    missingId: {
      id = R.id.img_frame_status_battery_percentage;
      ImageView imgFrameStatusBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (imgFrameStatusBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.txt_frame_status_battery_percentage;
      TextView txtFrameStatusBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtFrameStatusBatteryPercentage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FrameStatusBarBinding((LinearLayout) rootView, imgFrameStatusBatteryPercentage,
          txtFrameStatusBatteryPercentage);
    }
    // Example: if only the text view is missing, id holds
    // R.id.txt_frame_status_battery_percentage, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
