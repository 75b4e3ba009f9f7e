/*
 * Gives typed references to the views of the activity_daily_settings layout, whose root is a
 * LinearLayout rather than a ConstraintLayout: two buttons, a container, a Spinner and a Switch.
 * Callers can inflate the layout with one of the two inflate methods, which pass the root on to
 * bind, or call bind directly on an existing root. bind requires all five children, reports the
 * first one missing by its resource name, and otherwise builds an instance holding the references.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class ActivityDailySettingsBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot and the cast in bind both use that type, and a root of
   * any other type fails the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFirstNotificationTime;

  @NonNull
  public final Button btnSecondNotificationTime;

  @NonNull
  public final LinearLayout layoutSummaryNotifications;

  @NonNull
  public final Spinner summaryTimeSpinner;

  @NonNull
  public final Switch swAllowSummaryNotifications;

  /**
   * Private, so each instance comes from bind after its five null checks; all fields are final.
   */
  private ActivityDailySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFirstNotificationTime, @NonNull Button btnSecondNotificationTime,
      @NonNull LinearLayout layoutSummaryNotifications, @NonNull Spinner summaryTimeSpinner,
      @NonNull Switch swAllowSummaryNotifications) {
    this.rootView = rootView;
    this.btnFirstNotificationTime = btnFirstNotificationTime;
    this.btnSecondNotificationTime = btnSecondNotificationTime;
    this.layoutSummaryNotifications = layoutSummaryNotifications;
    this.summaryTimeSpinner = summaryTimeSpinner;
    this.swAllowSummaryNotifications = swAllowSummaryNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left unattached and without container layout
   * parameters until the caller places it.
   */
  @NonNull
  public static ActivityDailySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, so the returned View is the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.activity_daily_settings, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five ids in a fixed order, and the first absent one decides the message: with
   * summaryTimeSpinner and swAllowSummaryNotifications both missing, summaryTimeSpinner is named.
   */
  @NonNull
  public static ActivityDailySettingsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break jumps past the return to the throw below, keeping the id of the failed lookup.
    missingId: {
      id = R.id.btnFirstNotificationTime;
      Button btnFirstNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstNotificationTime == null) {
        break missingId;
      }

      id = R.id.btnSecondNotificationTime;
      Button btnSecondNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondNotificationTime == null) {
        break missingId;
      }

      id = R.id.layout_summary_notifications;
      LinearLayout layoutSummaryNotifications = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryNotifications == null) {
        break missingId;
      }

      id = R.id.summaryTimeSpinner;
      Spinner summaryTimeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (summaryTimeSpinner == null) {
        break missingId;
      }

      id = R.id.swAllowSummaryNotifications;
      Switch swAllowSummaryNotifications = ViewBindings.findChildViewById(rootView, id);
      if (swAllowSummaryNotifications == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; it throws ClassCastException if rootView is not
      // a LinearLayout.
      return new ActivityDailySettingsBinding((LinearLayout) rootView, btnFirstNotificationTime,
          btnSecondNotificationTime, layoutSummaryNotifications, summaryTimeSpinner,
          swAllowSummaryNotifications);
    }
    // Turns the failed id into its package:type/entry resource name so the exception shows which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
