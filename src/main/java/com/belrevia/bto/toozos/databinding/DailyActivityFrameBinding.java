/*
 * Binds a daily activity frame: an ArcProgress for minutes plus TextViews for calories, distance
 * and minutes, under a LinearLayout root. inflate builds the tree and passes the root to bind,
 * which looks up the four views by ID in the order progress, calories, distance, minutes. It
 * constructs the binding only when every lookup succeeds. The first failed lookup stops the rest
 * and throws a NullPointerException naming that ID, so a layout lacking both distance and minutes
 * reports txt_daily_frame_distance.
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

public final class DailyActivityFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ArcProgress rather than a plain View, so callers reach that widget's own methods
   * without a cast.
   */
  @NonNull
  public final ArcProgress pbDailyFrameMinutes;

  @NonNull
  public final TextView txtDailyFrameCalories;

  @NonNull
  public final TextView txtDailyFrameDistance;

  @NonNull
  public final TextView txtDailyFrameMinutes;

  private DailyActivityFrameBinding(@NonNull LinearLayout rootView,
      @NonNull ArcProgress pbDailyFrameMinutes, @NonNull TextView txtDailyFrameCalories,
      @NonNull TextView txtDailyFrameDistance, @NonNull TextView txtDailyFrameMinutes) {
    this.rootView = rootView;
    this.pbDailyFrameMinutes = pbDailyFrameMinutes;
    this.txtDailyFrameCalories = txtDailyFrameCalories;
    this.txtDailyFrameDistance = txtDailyFrameDistance;
    this.txtDailyFrameMinutes = txtDailyFrameMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyActivityFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyActivityFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root. addView attaches it only when requested,
    // and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.daily_activity_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyActivityFrameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.pb_daily_frame_minutes;
      ArcProgress pbDailyFrameMinutes = ViewBindings.findChildViewById(rootView, id);
      if (pbDailyFrameMinutes == null) {
        break missingId;
      }

      id = R.id.txt_daily_frame_calories;
      TextView txtDailyFrameCalories = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyFrameCalories == null) {
        break missingId;
      }

      id = R.id.txt_daily_frame_distance;
      TextView txtDailyFrameDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyFrameDistance == null) {
        break missingId;
      }

      id = R.id.txt_daily_frame_minutes;
      TextView txtDailyFrameMinutes = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyFrameMinutes == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DailyActivityFrameBinding((LinearLayout) rootView, pbDailyFrameMinutes,
          txtDailyFrameCalories, txtDailyFrameDistance, txtDailyFrameMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
