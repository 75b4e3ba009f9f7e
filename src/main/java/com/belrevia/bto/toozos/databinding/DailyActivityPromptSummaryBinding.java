/*
 * Gives typed access to the daily_activity_prompt_summary layout: one ArcProgress and two
 * TextViews below a LinearLayout root. The inflate overloads inflate the layout and pass the root
 * to bind. bind resolves the three children by id in turn and only then builds the binding, so a
 * returned instance holds no null field.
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

public final class DailyActivityPromptSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArcProgress pbDailyPromptSummaryMinutes;

  @NonNull
  public final TextView txtDailyActivityPromptSummaryTitle;

  @NonNull
  public final TextView txtDailyPromptSummaryMinutes;

  private DailyActivityPromptSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ArcProgress pbDailyPromptSummaryMinutes,
      @NonNull TextView txtDailyActivityPromptSummaryTitle,
      @NonNull TextView txtDailyPromptSummaryMinutes) {
    this.rootView = rootView;
    this.pbDailyPromptSummaryMinutes = pbDailyPromptSummaryMinutes;
    this.txtDailyActivityPromptSummaryTitle = txtDailyActivityPromptSummaryTitle;
    this.txtDailyPromptSummaryMinutes = txtDailyPromptSummaryMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root stays unattached.
   */
  @NonNull
  public static DailyActivityPromptSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyActivityPromptSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.daily_activity_prompt_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyActivityPromptSummaryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure message can name the missing view.
    int id;
    // Only the first missing id is reported. If both the title text and the minutes text are
    // absent, id is left at the title's id, because the break happens before the minutes lookup
    // runs.
    missingId: {
      id = R.id.pb_daily_prompt_summary_minutes;
      ArcProgress pbDailyPromptSummaryMinutes = ViewBindings.findChildViewById(rootView, id);
      if (pbDailyPromptSummaryMinutes == null) {
        break missingId;
      }

      id = R.id.txt_daily_activity_prompt_summary_title;
      TextView txtDailyActivityPromptSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyActivityPromptSummaryTitle == null) {
        break missingId;
      }

      id = R.id.txt_daily_prompt_summary_minutes;
      TextView txtDailyPromptSummaryMinutes = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyPromptSummaryMinutes == null) {
        break missingId;
      }

      return new DailyActivityPromptSummaryBinding((LinearLayout) rootView,
          pbDailyPromptSummaryMinutes, txtDailyActivityPromptSummaryTitle,
          txtDailyPromptSummaryMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
