/*
 * Wraps the frame_line_horizontal layout with a binding that holds only its root, typed as View,
 * so bind accepts any view and performs no child lookups or cast.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevia.bto.toozos.R;

public final class FrameLineHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FrameLineHorizontalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameLineHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameLineHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_line_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameLineHorizontalBinding bind(@NonNull View rootView) {
    // This null check is the only failure bind can report; otherwise the given view is wrapped as
    // it is, even if it came from a different layout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FrameLineHorizontalBinding(rootView);
  }
}
