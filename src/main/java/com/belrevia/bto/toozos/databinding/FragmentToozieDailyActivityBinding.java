/*
 * Binds the layout fragment_toozie_daily_activity, whose root is a LinearLayout, to fifteen typed
 * child views: a Button, seven TextViews, a BarChart, an ArcProgress, a Spinner, a TabLayout and
 * three container layouts. inflate builds the tree and passes it to bind, which resolves the
 * fifteen ids one at a time. It either returns a holder with every field non-null or throws naming
 * the first id it could not find. After construction the fields never change, and the class keeps
 * no other state.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.belrevia.bto.toozos.R;

public final class FragmentToozieDailyActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so the cast in bind requires the layout's root
   * element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDailyActivitySignInGoogle;

  /**
   * Bound as a TextView, not a Button, so callers get only the TextView API here; if the element
   * with this id is not a TextView, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnSettings;

  /**
   * BarChart, ArcProgress and TabLayout come from libraries outside the platform, so the layout
   * must use those same classes for bind's typed assignments to succeed.
   */
  @NonNull
  public final BarChart chartDailyActivities;

  @NonNull
  public final FrameLayout layoutDailyActivityNoAuth;

  @NonNull
  public final FrameLayout layoutLoader;

  @NonNull
  public final LinearLayout llDailyActivityDataContainer;

  @NonNull
  public final ArcProgress pbDailyMinutes;

  @NonNull
  public final Spinner spinnerDailyActivityCategories;

  @NonNull
  public final TabLayout tabLayoutDailyActivityStatistics;

  @NonNull
  public final TextView txtDailyCalories;

  @NonNull
  public final TextView txtDailyDistance;

  @NonNull
  public final TextView txtDailyMinutes;

  @NonNull
  public final TextView txtDailySteps;

  @NonNull
  public final TextView txtDailySubtitle;

  @NonNull
  public final TextView txtDailyTitle;

  /**
   * Takes the root and then the fifteen views in the same alphabetical-by-id order that bind uses,
   * so the argument list and the lookup sequence line up one to one.
   */
  private FragmentToozieDailyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDailyActivitySignInGoogle, @NonNull TextView btnSettings,
      @NonNull BarChart chartDailyActivities, @NonNull FrameLayout layoutDailyActivityNoAuth,
      @NonNull FrameLayout layoutLoader, @NonNull LinearLayout llDailyActivityDataContainer,
      @NonNull ArcProgress pbDailyMinutes, @NonNull Spinner spinnerDailyActivityCategories,
      @NonNull TabLayout tabLayoutDailyActivityStatistics, @NonNull TextView txtDailyCalories,
      @NonNull TextView txtDailyDistance, @NonNull TextView txtDailyMinutes,
      @NonNull TextView txtDailySteps, @NonNull TextView txtDailySubtitle,
      @NonNull TextView txtDailyTitle) {
    this.rootView = rootView;
    this.btnDailyActivitySignInGoogle = btnDailyActivitySignInGoogle;
    this.btnSettings = btnSettings;
    this.chartDailyActivities = chartDailyActivities;
    this.layoutDailyActivityNoAuth = layoutDailyActivityNoAuth;
    this.layoutLoader = layoutLoader;
    this.llDailyActivityDataContainer = llDailyActivityDataContainer;
    this.pbDailyMinutes = pbDailyMinutes;
    this.spinnerDailyActivityCategories = spinnerDailyActivityCategories;
    this.tabLayoutDailyActivityStatistics = tabLayoutDailyActivityStatistics;
    this.txtDailyCalories = txtDailyCalories;
    this.txtDailyDistance = txtDailyDistance;
    this.txtDailyMinutes = txtDailyMinutes;
    this.txtDailySteps = txtDailySteps;
    this.txtDailySubtitle = txtDailySubtitle;
    this.txtDailyTitle = txtDailyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToozieDailyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToozieDailyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for LayoutParams, with attachToRoot false; attaching is left
    // to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_toozie_daily_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToozieDailyActivityBinding bind(@NonNull View rootView) {
    // On a missing view, 'id' holds the id reported in the exception.
    int id;
    // The fifteen lookups run alphabetically by id name, ending at txt_daily_title. A layout
    // lacking both pb_daily_minutes and txt_daily_steps reports only pb_daily_minutes, because the
    // first null breaks out before later ids are tried.
    missingId: {
      id = R.id.btn_daily_activity_sign_in_google;
      Button btnDailyActivitySignInGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnDailyActivitySignInGoogle == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      TextView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.chart_daily_activities;
      // findChildViewById is generic and returns the view as the declared variable type, so a view
      // with this id of another type throws ClassCastException here rather than yielding null.
      BarChart chartDailyActivities = ViewBindings.findChildViewById(rootView, id);
      if (chartDailyActivities == null) {
        break missingId;
      }

      id = R.id.layout_daily_activity_no_auth;
      FrameLayout layoutDailyActivityNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutDailyActivityNoAuth == null) {
        break missingId;
      }

      id = R.id.layout_loader;
      FrameLayout layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }

      id = R.id.ll_daily_activity_data_container;
      LinearLayout llDailyActivityDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDailyActivityDataContainer == null) {
        break missingId;
      }

      id = R.id.pb_daily_minutes;
      ArcProgress pbDailyMinutes = ViewBindings.findChildViewById(rootView, id);
      if (pbDailyMinutes == null) {
        break missingId;
      }

      id = R.id.spinner_daily_activity_categories;
      Spinner spinnerDailyActivityCategories = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDailyActivityCategories == null) {
        break missingId;
      }

      id = R.id.tab_layout_daily_activity_statistics;
      TabLayout tabLayoutDailyActivityStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDailyActivityStatistics == null) {
        break missingId;
      }

      id = R.id.txt_daily_calories;
      TextView txtDailyCalories = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyCalories == null) {
        break missingId;
      }

      id = R.id.txt_daily_distance;
      TextView txtDailyDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyDistance == null) {
        break missingId;
      }

      id = R.id.txt_daily_minutes;
      TextView txtDailyMinutes = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyMinutes == null) {
        break missingId;
      }

      id = R.id.txt_daily_steps;
      TextView txtDailySteps = ViewBindings.findChildViewById(rootView, id);
      if (txtDailySteps == null) {
        break missingId;
      }

      id = R.id.txt_daily_subtitle;
      TextView txtDailySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDailySubtitle == null) {
        break missingId;
      }

      id = R.id.txt_daily_title;
      TextView txtDailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new FragmentToozieDailyActivityBinding((LinearLayout) rootView,
          btnDailyActivitySignInGoogle, btnSettings, chartDailyActivities,
          layoutDailyActivityNoAuth, layoutLoader, llDailyActivityDataContainer, pbDailyMinutes,
          spinnerDailyActivityCategories, tabLayoutDailyActivityStatistics, txtDailyCalories,
          txtDailyDistance, txtDailyMinutes, txtDailySteps, txtDailySubtitle, txtDailyTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing txt_daily_title yields a
    // message ending in id/txt_daily_title; the exception type is NullPointerException, not a
    // resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
