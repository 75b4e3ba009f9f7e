/*
 * Wraps a layout whose root is a FrameLayout and also exposes that same root as
 * toozieFragmentContainer, so getRoot and the field return one view. inflate builds the tree and
 * passes it to bind, which does no child lookups.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevia.bto.toozos.R;

public final class ActivityToozieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout toozieFragmentContainer;

  private ActivityToozieBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout toozieFragmentContainer) {
    this.rootView = rootView;
    this.toozieFragmentContainer = toozieFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToozieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToozieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_toozie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToozieBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by ID: the container is the root itself, cast to FrameLayout. A root of
    // another type throws ClassCastException.
    FrameLayout toozieFragmentContainer = (FrameLayout) rootView;

    return new ActivityToozieBinding((FrameLayout) rootView, toozieFragmentContainer);
  }
}
