/*
 * Binds the activity_notification_test layout, which has three buttons and a RecyclerView under a
 * ConstraintLayout root. Either inflate overload creates the layout and passes its root to bind.
 * bind finds the four views by id in field order and returns a binding only when all are present;
 * the first missing view ends the search with an exception that names it. The fields are final and
 * set once, so the binding keeps pointing at the views it was built from.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class ActivityNotificationTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTestDailyActivityEveningSummary;

  @NonNull
  public final Button btnTestDailyActivityMorningSummary;

  @NonNull
  public final Button btnTestDailyActivityMorningSummaryDelayed;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Reachable only from bind, after all four lookups have succeeded, so no argument here is null.
   */
  private ActivityNotificationTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTestDailyActivityEveningSummary,
      @NonNull Button btnTestDailyActivityMorningSummary,
      @NonNull Button btnTestDailyActivityMorningSummaryDelayed, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnTestDailyActivityEveningSummary = btnTestDailyActivityEveningSummary;
    this.btnTestDailyActivityMorningSummary = btnTestDailyActivityMorningSummary;
    this.btnTestDailyActivityMorningSummaryDelayed = btnTestDailyActivityMorningSummaryDelayed;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, and attachToRoot is false so the inflater returns the
    // layout's own root for bind rather than the parent.
    View root = inflater.inflate(R.layout.activity_notification_test, parent, false);
    // A true attachToParent needs a non-null parent for this call to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the failed id. If both
    // buttons and the recycler were missing, only btn_test_daily_activity_evening_summary would be
    // named, since it is checked first.
    missingId: {
      id = R.id.btn_test_daily_activity_evening_summary;
      Button btnTestDailyActivityEveningSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnTestDailyActivityEveningSummary == null) {
        break missingId;
      }

      id = R.id.btn_test_daily_activity_morning_summary;
      Button btnTestDailyActivityMorningSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnTestDailyActivityMorningSummary == null) {
        break missingId;
      }

      id = R.id.btn_test_daily_activity_morning_summary_delayed;
      Button btnTestDailyActivityMorningSummaryDelayed = ViewBindings.findChildViewById(rootView, id);
      if (btnTestDailyActivityMorningSummaryDelayed == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNotificationTestBinding((ConstraintLayout) rootView,
          btnTestDailyActivityEveningSummary, btnTestDailyActivityMorningSummary,
          btnTestDailyActivityMorningSummaryDelayed, recycler);
    }
    // Only reached through a break. The resource name, e.g. "com.belrevia.bto.toozos:id/recycler",
    // identifies the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return contract, so a binding, once returned, always has
    // every view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
