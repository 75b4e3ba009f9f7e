/*
 * Gives typed access to the eight required views of the activity_glass_settings layout, whose root
 * is a ConstraintLayout. The views include a back button held as a ConstraintLayout, a fragment
 * container, a nested scroll view, a settings item container and an appcompat Toolbar. Either
 * inflate overload inflates the layout and then calls bind. bind looks up each id under the given
 * root and builds the object only when all eight are found. Otherwise it throws, naming the first
 * id that failed.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class ActivityGlassSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout glassesImg;

  @NonNull
  public final TextView glassesName;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout settingsItemContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Runs only after bind has found every view, so each field is non-null and is assigned exactly
   * once.
   */
  private ActivityGlassSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ConstraintLayout constraintLayout3,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout glassesImg,
      @NonNull TextView glassesName, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout settingsItemContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.constraintLayout3 = constraintLayout3;
    this.fragmentContainer = fragmentContainer;
    this.glassesImg = glassesImg;
    this.glassesName = glassesName;
    this.scrollView = scrollView;
    this.settingsItemContainer = settingsItemContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityGlassSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlassSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below. The inflater is told false so that it returns
    // the layout root, not the parent, while still taking layout params from the parent when there
    // is one.
    View root = inflater.inflate(R.layout.activity_glass_settings, parent, false);
    // A true flag with a null parent fails right here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlassSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each lookup that returns null breaks out of this block with id still set to that view's id.
    // Lookups after it are skipped. Only a pass with all eight views found reaches the return
    // inside the block.
    missingId: {
      id = R.id.back_button;
      ConstraintLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.glasses_img;
      LinearLayout glassesImg = ViewBindings.findChildViewById(rootView, id);
      if (glassesImg == null) {
        break missingId;
      }

      id = R.id.glasses_name;
      TextView glassesName = ViewBindings.findChildViewById(rootView, id);
      if (glassesName == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settings_item_container;
      LinearLayout settingsItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs rootView to be this layout's ConstraintLayout root. A view of another type
      // throws ClassCastException.
      return new ActivityGlassSettingsBinding((ConstraintLayout) rootView, backButton,
          constraintLayout3, fragmentContainer, glassesImg, glassesName, scrollView,
          settingsItemContainer, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
