/*
 * Binds a clock prompt layout with a LinearLayout root holding a date TextView and a time
 * TextView. inflate creates the tree and calls bind. bind finds txt_clock_prompt_date, then
 * txt_clock_prompt_time, and returns a binding with both, or throws a NullPointerException whose
 * message ends in the resource name of the first ID not found.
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

import com.belrevia.bto.toozos.R;

public final class ClockPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtClockPromptDate;

  @NonNull
  public final TextView txtClockPromptTime;

  private ClockPromptBinding(@NonNull LinearLayout rootView, @NonNull TextView txtClockPromptDate,
      @NonNull TextView txtClockPromptTime) {
    this.rootView = rootView;
    this.txtClockPromptDate = txtClockPromptDate;
    this.txtClockPromptTime = txtClockPromptTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that this call returns the new root. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.clock_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockPromptBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.txt_clock_prompt_date;
      TextView txtClockPromptDate = ViewBindings.findChildViewById(rootView, id);
      if (txtClockPromptDate == null) {
        break missingId;
      }

      id = R.id.txt_clock_prompt_time;
      TextView txtClockPromptTime = ViewBindings.findChildViewById(rootView, id);
      if (txtClockPromptTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, or the cast throws ClassCastException.
      return new ClockPromptBinding((LinearLayout) rootView, txtClockPromptDate,
          txtClockPromptTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
