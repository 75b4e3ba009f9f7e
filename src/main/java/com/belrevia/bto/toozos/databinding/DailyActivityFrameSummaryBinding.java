/*
 * Gives typed access to the daily_activity_frame_summary layout: one ArcProgress and four
 * TextViews under a LinearLayout root, each held in a final field. Both inflate overloads end in
 * bind, which finds each child by id and passes them to the private constructor, so no binding is
 * built with a missing view. Because bind is public, a view tree inflated by other code can be
 * wrapped the same way. The fields never change after construction, so a binding stays tied to the
 * one tree it was built from.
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

public final class DailyActivityFrameSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so any other root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArcProgress pbDailyFrameSummaryMinutes;

  @NonNull
  public final TextView txtDailyActivityFrameSummaryTitle;

  @NonNull
  public final TextView txtDailyFrameSummaryCurrentMinutes;

  @NonNull
  public final TextView txtDailyFrameSummaryCurrentTitle;

  @NonNull
  public final TextView txtDailyFrameSummaryMinutes;

  private DailyActivityFrameSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ArcProgress pbDailyFrameSummaryMinutes,
      @NonNull TextView txtDailyActivityFrameSummaryTitle,
      @NonNull TextView txtDailyFrameSummaryCurrentMinutes,
      @NonNull TextView txtDailyFrameSummaryCurrentTitle,
      @NonNull TextView txtDailyFrameSummaryMinutes) {
    this.rootView = rootView;
    this.pbDailyFrameSummaryMinutes = pbDailyFrameSummaryMinutes;
    this.txtDailyActivityFrameSummaryTitle = txtDailyActivityFrameSummaryTitle;
    this.txtDailyFrameSummaryCurrentMinutes = txtDailyFrameSummaryCurrentMinutes;
    this.txtDailyFrameSummaryCurrentTitle = txtDailyFrameSummaryCurrentTitle;
    this.txtDailyFrameSummaryMinutes = txtDailyFrameSummaryMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * for the caller to add.
   */
  @NonNull
  public static DailyActivityFrameSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyActivityFrameSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build the root's layout params from
    // parent's type without adding it. The add happens below only when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.daily_activity_frame_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyActivityFrameSummaryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure message can name the missing view.
    int id;
    // The labeled block runs the lookups in a fixed order and is left by break at the first view
    // not found. The lines after the block therefore run only on failure, while success returns
    // from inside it.
    missingId: {
      id = R.id.pb_daily_frame_summary_minutes;
      ArcProgress pbDailyFrameSummaryMinutes = ViewBindings.findChildViewById(rootView, id);
      if (pbDailyFrameSummaryMinutes == null) {
        break missingId;
      }

      id = R.id.txt_daily_activity_frame_summary_title;
      TextView txtDailyActivityFrameSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyActivityFrameSummaryTitle == null) {
        break missingId;
      }

      id = R.id.txt_daily_frame_summary_current_minutes;
      TextView txtDailyFrameSummaryCurrentMinutes = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyFrameSummaryCurrentMinutes == null) {
        break missingId;
      }

      id = R.id.txt_daily_frame_summary_current_title;
      TextView txtDailyFrameSummaryCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyFrameSummaryCurrentTitle == null) {
        break missingId;
      }

      id = R.id.txt_daily_frame_summary_minutes;
      TextView txtDailyFrameSummaryMinutes = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyFrameSummaryMinutes == null) {
        break missingId;
      }

      return new DailyActivityFrameSummaryBinding((LinearLayout) rootView, pbDailyFrameSummaryMinutes,
          txtDailyActivityFrameSummaryTitle, txtDailyFrameSummaryCurrentMinutes,
          txtDailyFrameSummaryCurrentTitle, txtDailyFrameSummaryMinutes);
    }
    // id still holds the lookup that failed. For example, if the arc progress was found but the
    // title was not, this yields the title's full resource name, ending in
    // id/txt_daily_activity_frame_summary_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
