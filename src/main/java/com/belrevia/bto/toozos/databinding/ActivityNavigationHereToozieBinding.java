/*
 * Binds the activity_navigation_here_toozie layout, whose only bound view is its root:
 * fragmentContainer and the root are the same FrameLayout. inflate creates the layout and hands
 * its root to bind. bind needs no id lookups, so the only ways it fails are a null root or a root
 * that is not a FrameLayout.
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

public final class ActivityNavigationHereToozieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityNavigationHereToozieBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationHereToozieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationHereToozieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_navigation_here_toozie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationHereToozieBinding bind(@NonNull View rootView) {
    // With no id lookups, nothing else would touch rootView before the casts, so this check is
    // what reports a null root by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is done: the container is the root itself, so getRoot() and fragmentContainer
    // return the same object.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityNavigationHereToozieBinding((FrameLayout) rootView, fragmentContainer);
  }
}
