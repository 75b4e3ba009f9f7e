/*
 * Binds a clock frame layout of three TextViews (clock, date and week day) under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind looks up clock,
 * txt_clock_front_date and txt_clock_front_week_day in that order. If the date view is absent, the
 * exception names txt_clock_front_date and the week-day lookup never runs. The binding only
 * exposes the views; it sets no text.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class ClockFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clock;

  @NonNull
  public final TextView txtClockFrontDate;

  @NonNull
  public final TextView txtClockFrontWeekDay;

  private ClockFrameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clock,
      @NonNull TextView txtClockFrontDate, @NonNull TextView txtClockFrontWeekDay) {
    this.rootView = rootView;
    this.clock = clock;
    this.txtClockFrontDate = txtClockFrontDate;
    this.txtClockFrontWeekDay = txtClockFrontWeekDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root, then attaches through addView
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.clock_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockFrameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.clock;
      TextView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.txt_clock_front_date;
      TextView txtClockFrontDate = ViewBindings.findChildViewById(rootView, id);
      if (txtClockFrontDate == null) {
        break missingId;
      }

      id = R.id.txt_clock_front_week_day;
      TextView txtClockFrontWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (txtClockFrontWeekDay == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires a ConstraintLayout root.
      return new ClockFrameBinding((ConstraintLayout) rootView, clock, txtClockFrontDate,
          txtClockFrontWeekDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
