/*
 * Binds the frame_home_container layout: inflate builds the view tree and passes its root to bind.
 * bind requires a FrameLayout root holding an ImageView with id img_frame_home. It returns a
 * binding with both views, or throws a NullPointerException naming img_frame_home when that child
 * is absent.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class FrameHomeContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFrameHome;

  private FrameHomeContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgFrameHome) {
    this.rootView = rootView;
    this.imgFrameHome = imgFrameHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameHomeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root; a non-null parent only supplies
    // layout parameters here.
    View root = inflater.inflate(R.layout.frame_home_container, parent, false);
    // Requesting attachment with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameHomeContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The only lookup is img_frame_home, so that is always the id reported on failure.
    missingId: {
      id = R.id.img_frame_home;
      ImageView imgFrameHome = ViewBindings.findChildViewById(rootView, id);
      if (imgFrameHome == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new FrameHomeContainerBinding((FrameLayout) rootView, imgFrameHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
