/*
 * Binds the frame_front_container layout: inflate creates the view tree and passes its root to
 * bind. bind requires a FrameLayout root containing an ImageView with id img_frame_front. If that
 * view is absent, bind throws a NullPointerException naming the id instead of returning a partial
 * binding.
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

public final class FrameFrontContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFrameFront;

  private FrameFrontContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgFrameFront) {
    this.rootView = rootView;
    this.imgFrameFront = imgFrameFront;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameFrontContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameFrontContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root even when a parent is given.
    View root = inflater.inflate(R.layout.frame_front_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameFrontContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, id is always R.id.img_frame_front when the block is left.
    missingId: {
      id = R.id.img_frame_front;
      ImageView imgFrameFront = ViewBindings.findChildViewById(rootView, id);
      if (imgFrameFront == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout fails this cast with ClassCastException.
      return new FrameFrontContainerBinding((FrameLayout) rootView, imgFrameFront);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
