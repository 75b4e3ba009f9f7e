/*
 * Wraps a layout with a LinearLayout root and no looked-up child views, so the binding holds only
 * the root. inflate creates the tree and passes it to bind, which just checks for null and casts.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevia.bto.toozos.R;

public final class DailyActivityFrameGoalReachedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DailyActivityFrameGoalReachedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyActivityFrameGoalReachedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyActivityFrameGoalReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes this call return the inflated root rather than parent.
    View root = inflater.inflate(R.layout.daily_activity_frame_goal_reached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyActivityFrameGoalReachedBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new DailyActivityFrameGoalReachedBinding((LinearLayout) rootView);
  }
}
