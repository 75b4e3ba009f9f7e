/*
 * Wraps the root View of the grey_line_horizontal layout. The layout exposes no children, so bind
 * just checks the root and constructs the binding.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevia.bto.toozos.R;

public final class GreyLineHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private GreyLineHorizontalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GreyLineHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreyLineHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. The addView below does any attaching and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.grey_line_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreyLineHorizontalBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly; without this check the constructor would store null and
    // getRoot would return it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is kept as a plain View, so any view type is accepted.
    return new GreyLineHorizontalBinding(rootView);
  }
}
