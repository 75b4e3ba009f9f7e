/*
 * Gives typed access to the display_view layout: two ImageViews under a RelativeLayout root. The
 * inflate overloads inflate the layout and pass the root to bind, which resolves both images by id
 * before constructing the binding.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class DisplayViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mainFrameView;

  @NonNull
  public final ImageView notificationView;

  private DisplayViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mainFrameView,
      @NonNull ImageView notificationView) {
    this.rootView = rootView;
    this.mainFrameView = mainFrameView;
    this.notificationView = notificationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.display_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure message can name the missing view.
    int id;
    // The main frame image is searched first. If it is absent, id stays at R.id.main_frame_view
    // and the notification image is not searched, even if it is missing too.
    missingId: {
      id = R.id.main_frame_view;
      ImageView mainFrameView = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameView == null) {
        break missingId;
      }

      id = R.id.notification_view;
      ImageView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      // Both views were found. The cast requires rootView to be a RelativeLayout.
      return new DisplayViewBinding((RelativeLayout) rootView, mainFrameView, notificationView);
    }
    // Reports the failed id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
