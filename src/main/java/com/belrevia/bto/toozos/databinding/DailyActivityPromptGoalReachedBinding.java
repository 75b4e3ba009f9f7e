/*
 * Wraps the daily_activity_prompt_goal_reached layout with a binding that holds only its
 * LinearLayout root and looks up no children, so bind has no missing-view case. Both inflate
 * overloads end in bind.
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

public final class DailyActivityPromptGoalReachedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DailyActivityPromptGoalReachedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyActivityPromptGoalReachedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyActivityPromptGoalReachedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daily_activity_prompt_goal_reached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyActivityPromptGoalReachedBinding bind(@NonNull View rootView) {
    // Checked by hand because the NonNull annotation is not enforced at run time. A non-null view
    // that is not a LinearLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DailyActivityPromptGoalReachedBinding((LinearLayout) rootView);
  }
}
