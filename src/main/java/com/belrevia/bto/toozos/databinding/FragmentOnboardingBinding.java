/*
 * Wraps the onboarding layout, exposing its eight views, including two guidelines and a card view,
 * as typed fields. Both inflate overloads create the view tree and hand its root to bind, which is
 * also the entry point for a root inflated elsewhere. bind checks every id in a fixed order before
 * calling the private constructor, so a finished instance never holds a null field. The first id
 * that is not found becomes the text of a NullPointerException.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belrevia.bto.toozos.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatTextView onboardingButtonText;

  @NonNull
  public final AppCompatTextView onboardingExplanationText;

  @NonNull
  public final AppCompatImageView onboardingIcon;

  @NonNull
  public final AppCompatTextView onboardingLaterButton;

  @NonNull
  public final MaterialCardView onboardingRequirePermissionsButton;

  @NonNull
  public final AppCompatTextView onboardingTitle;

  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull AppCompatTextView onboardingButtonText,
      @NonNull AppCompatTextView onboardingExplanationText,
      @NonNull AppCompatImageView onboardingIcon,
      @NonNull AppCompatTextView onboardingLaterButton,
      @NonNull MaterialCardView onboardingRequirePermissionsButton,
      @NonNull AppCompatTextView onboardingTitle) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.onboardingButtonText = onboardingButtonText;
    this.onboardingExplanationText = onboardingExplanationText;
    this.onboardingIcon = onboardingIcon;
    this.onboardingLaterButton = onboardingLaterButton;
    this.onboardingRequirePermissionsButton = onboardingRequirePermissionsButton;
    this.onboardingTitle = onboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and receives no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the returned View is the inflated root and not the
    // parent; the parent contributes only layout parameters.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      // Attaching is manual; a true attachToParent with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.onboarding_button_text;
      AppCompatTextView onboardingButtonText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingButtonText == null) {
        break missingId;
      }

      id = R.id.onboarding_explanation_text;
      AppCompatTextView onboardingExplanationText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingExplanationText == null) {
        break missingId;
      }

      id = R.id.onboarding_icon;
      AppCompatImageView onboardingIcon = ViewBindings.findChildViewById(rootView, id);
      if (onboardingIcon == null) {
        break missingId;
      }

      id = R.id.onboarding_later_button;
      AppCompatTextView onboardingLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLaterButton == null) {
        break missingId;
      }

      id = R.id.onboarding_require_permissions_button;
      // The generic lookup casts to MaterialCardView at this assignment; a view of another class
      // with this id throws ClassCastException instead of breaking out.
      MaterialCardView onboardingRequirePermissionsButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingRequirePermissionsButton == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      AppCompatTextView onboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitle == null) {
        break missingId;
      }

      // Reached only if all eight views were found; a non-ConstraintLayout root makes this cast
      // throw ClassCastException.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, guideline1, guideline2,
          onboardingButtonText, onboardingExplanationText, onboardingIcon, onboardingLaterButton,
          onboardingRequirePermissionsButton, onboardingTitle);
    }
    // Because id is assigned before each search, it holds the failing lookup after a break. If
    // guideline1 exists but guideline2 does not, id is R.id.guideline2, and the message ends with
    // that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
