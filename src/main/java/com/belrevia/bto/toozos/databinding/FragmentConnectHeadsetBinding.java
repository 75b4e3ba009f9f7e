/*
 * Binds the fragment_connect_headset layout, whose root is a MaterialCardView. It holds an action
 * button that is itself a MaterialCardView, with its label text, an explanation, an icon, a title,
 * later and never-again TextViews, and two guidelines. inflate creates the layout and passes its
 * root to bind. bind resolves all nine child views by ID in a fixed order and returns a binding
 * only if every one is found. Otherwise it throws NullPointerException naming the first missing
 * one. getRoot exposes the outer card.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belrevia.bto.toozos.R;

/**
 * A binding holds only references into one inflated hierarchy; each call to inflate produces a new
 * hierarchy and a new binding.
 */
public final class FragmentConnectHeadsetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView connectHeadsetActionButton;

  @NonNull
  public final AppCompatTextView connectHeadsetButtonText;

  @NonNull
  public final AppCompatTextView connectHeadsetExplanationText;

  @NonNull
  public final AppCompatImageView connectHeadsetIcon;

  @NonNull
  public final AppCompatTextView connectHeadsetLaterButton;

  @NonNull
  public final AppCompatTextView connectHeadsetNeverAgainButton;

  @NonNull
  public final AppCompatTextView connectHeadsetTitle;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  private FragmentConnectHeadsetBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView connectHeadsetActionButton,
      @NonNull AppCompatTextView connectHeadsetButtonText,
      @NonNull AppCompatTextView connectHeadsetExplanationText,
      @NonNull AppCompatImageView connectHeadsetIcon,
      @NonNull AppCompatTextView connectHeadsetLaterButton,
      @NonNull AppCompatTextView connectHeadsetNeverAgainButton,
      @NonNull AppCompatTextView connectHeadsetTitle, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2) {
    this.rootView = rootView;
    this.connectHeadsetActionButton = connectHeadsetActionButton;
    this.connectHeadsetButtonText = connectHeadsetButtonText;
    this.connectHeadsetExplanationText = connectHeadsetExplanationText;
    this.connectHeadsetIcon = connectHeadsetIcon;
    this.connectHeadsetLaterButton = connectHeadsetLaterButton;
    this.connectHeadsetNeverAgainButton = connectHeadsetNeverAgainButton;
    this.connectHeadsetTitle = connectHeadsetTitle;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectHeadsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; attaching happens explicitly
    // afterwards, so root is always the outer MaterialCardView.
    View root = inflater.inflate(R.layout.fragment_connect_headset, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectHeadsetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connect_headset_action_button;
      // ViewBindings searches the views under rootView, not rootView itself, so this button is a
      // separate card nested inside the root card, even though both have the same type.
      MaterialCardView connectHeadsetActionButton = ViewBindings.findChildViewById(rootView, id);
      if (connectHeadsetActionButton == null) {
        break missingId;
      }

      id = R.id.connect_headset_button_text;
      AppCompatTextView connectHeadsetButtonText = ViewBindings.findChildViewById(rootView, id);
      if (connectHeadsetButtonText == null) {
        break missingId;
      }

      id = R.id.connect_headset_explanation_text;
      AppCompatTextView connectHeadsetExplanationText = ViewBindings.findChildViewById(rootView, id);
      if (connectHeadsetExplanationText == null) {
        break missingId;
      }

      id = R.id.connect_headset_icon;
      AppCompatImageView connectHeadsetIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectHeadsetIcon == null) {
        break missingId;
      }

      id = R.id.connect_headset_later_button;
      AppCompatTextView connectHeadsetLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (connectHeadsetLaterButton == null) {
        break missingId;
      }

      id = R.id.connect_headset_never_again_button;
      AppCompatTextView connectHeadsetNeverAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (connectHeadsetNeverAgainButton == null) {
        break missingId;
      }

      id = R.id.connect_headset_title;
      AppCompatTextView connectHeadsetTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectHeadsetTitle == null) {
        break missingId;
      }

      // The guidelines are required like any other view, so removing either from the layout makes
      // bind throw even if all visible views are present.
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

      // The root cast runs only after all nine lookups succeed; a root that is not a
      // MaterialCardView then fails with ClassCastException.
      return new FragmentConnectHeadsetBinding((MaterialCardView) rootView,
          connectHeadsetActionButton, connectHeadsetButtonText, connectHeadsetExplanationText,
          connectHeadsetIcon, connectHeadsetLaterButton, connectHeadsetNeverAgainButton,
          connectHeadsetTitle, guideline1, guideline2);
    }
    // With nine sequential checks, only the first absent ID is reported. For example, if
    // connect_headset_icon is missing, id equals R.id.connect_headset_icon and the four later
    // views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
