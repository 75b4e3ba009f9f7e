/*
 * Binds the 16 child views of the activity_do_not_disturb layout, whose root is a FrameLayout, to
 * public final fields. Both inflate methods end in bind, which looks up each view by id in field
 * order and builds the binding only if all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id. Instances exist only through bind, because the
 * constructor is private.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class ActivityDoNotDisturbBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as FrameLayout; bind casts the given root to that
   * class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnTimeFrom;

  @NonNull
  public final Button btnTimeTo;

  @NonNull
  public final LinearLayout llAppsContainer;

  @NonNull
  public final LinearLayout llScheduleCont;

  @NonNull
  public final Toolbar notificationsToolbar;

  @NonNull
  public final RecyclerView rvApplications;

  @NonNull
  public final Switch swAppsEnabled;

  @NonNull
  public final Switch swDND;

  @NonNull
  public final Switch swSchedule;

  @NonNull
  public final TextView tvFri;

  @NonNull
  public final TextView tvMon;

  @NonNull
  public final TextView tvSat;

  @NonNull
  public final TextView tvSun;

  @NonNull
  public final TextView tvThu;

  @NonNull
  public final TextView tvTue;

  @NonNull
  public final TextView tvWed;

  /**
   * Stores references only, with no checks; bind guarantees every argument is non-null before
   * calling.
   */
  private ActivityDoNotDisturbBinding(@NonNull FrameLayout rootView, @NonNull Button btnTimeFrom,
      @NonNull Button btnTimeTo, @NonNull LinearLayout llAppsContainer,
      @NonNull LinearLayout llScheduleCont, @NonNull Toolbar notificationsToolbar,
      @NonNull RecyclerView rvApplications, @NonNull Switch swAppsEnabled, @NonNull Switch swDND,
      @NonNull Switch swSchedule, @NonNull TextView tvFri, @NonNull TextView tvMon,
      @NonNull TextView tvSat, @NonNull TextView tvSun, @NonNull TextView tvThu,
      @NonNull TextView tvTue, @NonNull TextView tvWed) {
    this.rootView = rootView;
    this.btnTimeFrom = btnTimeFrom;
    this.btnTimeTo = btnTimeTo;
    this.llAppsContainer = llAppsContainer;
    this.llScheduleCont = llScheduleCont;
    this.notificationsToolbar = notificationsToolbar;
    this.rvApplications = rvApplications;
    this.swAppsEnabled = swAppsEnabled;
    this.swDND = swDND;
    this.swSchedule = swSchedule;
    this.tvFri = tvFri;
    this.tvMon = tvMon;
    this.tvSat = tvSat;
    this.tvSun = tvSun;
    this.tvThu = tvThu;
    this.tvTue = tvTue;
    this.tvWed = tvWed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoNotDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoNotDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params, with attaching turned off; the
    // explicit addView below is the only place the root joins parent.
    View root = inflater.inflate(R.layout.activity_do_not_disturb, parent, false);
    // parent must be non-null when attachToParent is true, or the next line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoNotDisturbBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break anywhere in this block skips the return below and falls through to the exception,
    // carrying the id of the view that was not found.
    missingId: {
      // Order matters only for the error message: if both btnTimeTo and swDND were missing, the
      // exception would name btnTimeTo's id, since it is looked up first.
      id = R.id.btnTimeFrom;
      Button btnTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeFrom == null) {
        break missingId;
      }

      id = R.id.btnTimeTo;
      Button btnTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeTo == null) {
        break missingId;
      }

      id = R.id.llAppsContainer;
      LinearLayout llAppsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAppsContainer == null) {
        break missingId;
      }

      id = R.id.llScheduleCont;
      LinearLayout llScheduleCont = ViewBindings.findChildViewById(rootView, id);
      if (llScheduleCont == null) {
        break missingId;
      }

      id = R.id.notifications_toolbar;
      Toolbar notificationsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationsToolbar == null) {
        break missingId;
      }

      id = R.id.rvApplications;
      RecyclerView rvApplications = ViewBindings.findChildViewById(rootView, id);
      if (rvApplications == null) {
        break missingId;
      }

      id = R.id.swAppsEnabled;
      // The three switches are typed as the platform Switch, so a view with one of these ids must
      // be an android.widget.Switch or a subclass of it, or the assignment cast throws
      // ClassCastException.
      Switch swAppsEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swAppsEnabled == null) {
        break missingId;
      }

      id = R.id.swDND;
      Switch swDND = ViewBindings.findChildViewById(rootView, id);
      if (swDND == null) {
        break missingId;
      }

      id = R.id.swSchedule;
      Switch swSchedule = ViewBindings.findChildViewById(rootView, id);
      if (swSchedule == null) {
        break missingId;
      }

      id = R.id.tvFri;
      TextView tvFri = ViewBindings.findChildViewById(rootView, id);
      if (tvFri == null) {
        break missingId;
      }

      id = R.id.tvMon;
      TextView tvMon = ViewBindings.findChildViewById(rootView, id);
      if (tvMon == null) {
        break missingId;
      }

      id = R.id.tvSat;
      TextView tvSat = ViewBindings.findChildViewById(rootView, id);
      if (tvSat == null) {
        break missingId;
      }

      id = R.id.tvSun;
      TextView tvSun = ViewBindings.findChildViewById(rootView, id);
      if (tvSun == null) {
        break missingId;
      }

      id = R.id.tvThu;
      TextView tvThu = ViewBindings.findChildViewById(rootView, id);
      if (tvThu == null) {
        break missingId;
      }

      id = R.id.tvTue;
      TextView tvTue = ViewBindings.findChildViewById(rootView, id);
      if (tvTue == null) {
        break missingId;
      }

      id = R.id.tvWed;
      TextView tvWed = ViewBindings.findChildViewById(rootView, id);
      if (tvWed == null) {
        break missingId;
      }

      // Runs only after all 16 lookups succeed; the FrameLayout cast throws ClassCastException if
      // the root is of another class.
      return new ActivityDoNotDisturbBinding((FrameLayout) rootView, btnTimeFrom, btnTimeTo,
          llAppsContainer, llScheduleCont, notificationsToolbar, rvApplications, swAppsEnabled,
          swDND, swSchedule, tvFri, tvMon, tvSat, tvSun, tvThu, tvTue, tvWed);
    }
    // id holds the value from the last lookup that was tried, which is the missing one, and
    // getResourceName renders it as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
