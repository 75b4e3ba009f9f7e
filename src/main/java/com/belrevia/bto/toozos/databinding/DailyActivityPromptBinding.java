/*
 * Gives typed access to the daily_activity_prompt layout: one ArcProgress and three TextViews
 * under a LinearLayout root. Either inflate overload inflates the layout and passes its root to
 * bind, which resolves every child by id before calling the private constructor, so a finished
 * binding holds no null field. bind can also wrap a tree inflated by other code.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.belrevia.bto.toozos.R;

public final class DailyActivityPromptBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the view passed to bind, after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArcProgress pbDailyPromptMinutes;

  @NonNull
  public final TextView txtDailyPromptCalories;

  @NonNull
  public final TextView txtDailyPromptDistance;

  @NonNull
  public final TextView txtDailyPromptMinutes;

  private DailyActivityPromptBinding(@NonNull LinearLayout rootView,
      @NonNull ArcProgress pbDailyPromptMinutes, @NonNull TextView txtDailyPromptCalories,
      @NonNull TextView txtDailyPromptDistance, @NonNull TextView txtDailyPromptMinutes) {
    this.rootView = rootView;
    this.pbDailyPromptMinutes = pbDailyPromptMinutes;
    this.txtDailyPromptCalories = txtDailyPromptCalories;
    this.txtDailyPromptDistance = txtDailyPromptDistance;
    this.txtDailyPromptMinutes = txtDailyPromptMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyActivityPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyActivityPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to shape the root's layout params. Adding the root to parent is
    // left to the check below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.daily_activity_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyActivityPromptBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure message can name the missing view.
    int id;
    // Lookups stop at the first missing view. With the arc progress and calories text present but
    // the distance text absent, the break leaves id set to R.id.txt_daily_prompt_distance, and the
    // minutes text is never searched.
    missingId: {
      id = R.id.pb_daily_prompt_minutes;
      ArcProgress pbDailyPromptMinutes = ViewBindings.findChildViewById(rootView, id);
      if (pbDailyPromptMinutes == null) {
        break missingId;
      }

      id = R.id.txt_daily_prompt_calories;
      TextView txtDailyPromptCalories = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyPromptCalories == null) {
        break missingId;
      }

      id = R.id.txt_daily_prompt_distance;
      TextView txtDailyPromptDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyPromptDistance == null) {
        break missingId;
      }

      id = R.id.txt_daily_prompt_minutes;
      TextView txtDailyPromptMinutes = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyPromptMinutes == null) {
        break missingId;
      }

      return new DailyActivityPromptBinding((LinearLayout) rootView, pbDailyPromptMinutes,
          txtDailyPromptCalories, txtDailyPromptDistance, txtDailyPromptMinutes);
    }
    // Converts the failed id into its resource name so the exception text says which view is
    // missing instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
