/*
 * Binds the home_prompt_view layout, a FrameLayout root with containers and text views for battery
 * percentage, notification count and time. Inflating goes through bind, which finds the five
 * children by id one after another. It builds the binding only if every lookup succeeds; otherwise
 * it throws, naming the first missing view. Once an instance exists, its public fields are
 * non-null, and callers update the views through them.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class HomePromptViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The container and its text view are separate fields, so a caller can address the container as
   * a whole or only its text.
   */
  @NonNull
  public final LinearLayout batteryPercentageContainer;

  @NonNull
  public final TextView batteryPercentageTextView;

  @NonNull
  public final LinearLayout notificationCountContainer;

  @NonNull
  public final TextView notificationsCountTextView;

  @NonNull
  public final TextView timeTextView;

  private HomePromptViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout batteryPercentageContainer,
      @NonNull TextView batteryPercentageTextView,
      @NonNull LinearLayout notificationCountContainer,
      @NonNull TextView notificationsCountTextView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.batteryPercentageContainer = batteryPercentageContainer;
    this.batteryPercentageTextView = batteryPercentageTextView;
    this.notificationCountContainer = notificationCountContainer;
    this.notificationsCountTextView = notificationsCountTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePromptViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePromptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. parent only influences layout params, and
    // the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_prompt_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePromptViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. For example, if the notification count container is
    // missing, the battery container and battery text are found, id is left as
    // R.id.notification_count_container, and the last two lookups never run.
    missingId: {
      id = R.id.battery_percentage_container;
      LinearLayout batteryPercentageContainer = ViewBindings.findChildViewById(rootView, id);
      if (batteryPercentageContainer == null) {
        break missingId;
      }

      id = R.id.battery_percentage_text_view;
      TextView batteryPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (batteryPercentageTextView == null) {
        break missingId;
      }

      id = R.id.notification_count_container;
      LinearLayout notificationCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationCountContainer == null) {
        break missingId;
      }

      id = R.id.notifications_count_text_view;
      TextView notificationsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCountTextView == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException here.
      return new HomePromptViewBinding((FrameLayout) rootView, batteryPercentageContainer,
          batteryPercentageTextView, notificationCountContainer, notificationsCountTextView,
          timeTextView);
    }
    // Resolves the failing id to a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
