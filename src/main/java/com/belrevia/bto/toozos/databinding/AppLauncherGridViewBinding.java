/*
 * Binds a layout with a ViewPager, grid_viewPager, and a page indicator LinearLayout under a
 * ConstraintLayout root. inflate creates the views and forwards the root to bind. bind finds the
 * pager first and then the indicator. It either returns a binding holding both or throws a
 * NullPointerException naming the first ID not found, so a layout missing both views reports
 * grid_viewPager.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belrevia.bto.toozos.R;

public final class AppLauncherGridViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager gridViewPager;

  @NonNull
  public final LinearLayout pageIndicatorContainer;

  private AppLauncherGridViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager gridViewPager, @NonNull LinearLayout pageIndicatorContainer) {
    this.rootView = rootView;
    this.gridViewPager = gridViewPager;
    this.pageIndicatorContainer = pageIndicatorContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLauncherGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLauncherGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the call returns the inflated root, not parent. Attaching is done by
    // addView below, and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.app_launcher_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLauncherGridViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.grid_viewPager;
      ViewPager gridViewPager = ViewBindings.findChildViewById(rootView, id);
      if (gridViewPager == null) {
        break missingId;
      }

      id = R.id.page_indicator_container;
      LinearLayout pageIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout or the cast
      // throws.
      return new AppLauncherGridViewBinding((ConstraintLayout) rootView, gridViewPager,
          pageIndicatorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
