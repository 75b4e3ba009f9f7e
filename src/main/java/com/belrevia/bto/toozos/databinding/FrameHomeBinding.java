/*
 * Gives typed access to the ten required children of the frame_home layout, six TextViews and four
 * LinearLayouts, under a ConstraintLayout root. inflate builds the tree and hands the root to
 * bind. bind resolves each id in the order the fields are declared. It either constructs the
 * binding with all ten references or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

/**
 * All references are final and fixed at construction, so the binding always reflects the tree it
 * was built from.
 */
public final class FrameHomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ampmIndicatorView;

  /**
   * batteryPercentageContainer and batteryPercentageTextView are looked up separately by their own
   * ids, and bind fails if either one is missing.
   */
  @NonNull
  public final LinearLayout batteryPercentageContainer;

  @NonNull
  public final TextView batteryPercentageTextView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView dayOfWeekTextView;

  @NonNull
  public final LinearLayout dndIndicatorContainer;

  @NonNull
  public final LinearLayout notificationCountContainer;

  /**
   * This field and its id use the plural notifications, unlike notificationCountContainer; the two
   * ids are distinct, so one cannot stand in for the other.
   */
  @NonNull
  public final TextView notificationsCountTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Private: callers go through bind, so no instance exists with a null field.
   */
  private FrameHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ampmIndicatorView, @NonNull LinearLayout batteryPercentageContainer,
      @NonNull TextView batteryPercentageTextView, @NonNull LinearLayout dateLayout,
      @NonNull TextView dateTextView, @NonNull TextView dayOfWeekTextView,
      @NonNull LinearLayout dndIndicatorContainer,
      @NonNull LinearLayout notificationCountContainer,
      @NonNull TextView notificationsCountTextView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.ampmIndicatorView = ampmIndicatorView;
    this.batteryPercentageContainer = batteryPercentageContainer;
    this.batteryPercentageTextView = batteryPercentageTextView;
    this.dateLayout = dateLayout;
    this.dateTextView = dateTextView;
    this.dayOfWeekTextView = dayOfWeekTextView;
    this.dndIndicatorContainer = dndIndicatorContainer;
    this.notificationCountContainer = notificationCountContainer;
    this.notificationsCountTextView = notificationsCountTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the frame_home root itself, which bind needs;
    // attaching is done by addView when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.frame_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if date_layout is missing, the three earlier views are found, id is
    // R.id.date_layout at the break, and date_text_view and everything after it are not searched.
    missingId: {
      id = R.id.ampm_indicator_view;
      TextView ampmIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (ampmIndicatorView == null) {
        break missingId;
      }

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

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.day_of_week_text_view;
      TextView dayOfWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekTextView == null) {
        break missingId;
      }

      id = R.id.dnd_indicator_container;
      LinearLayout dndIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (dndIndicatorContainer == null) {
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

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the
      // layout's root element is not a ConstraintLayout.
      return new FrameHomeBinding((ConstraintLayout) rootView, ampmIndicatorView,
          batteryPercentageContainer, batteryPercentageTextView, dateLayout, dateTextView,
          dayOfWeekTextView, dndIndicatorContainer, notificationCountContainer,
          notificationsCountTextView, timeTextView);
    }
    // The full resource name makes the exception message point to the layout id, such as
    // dnd_indicator_container, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
