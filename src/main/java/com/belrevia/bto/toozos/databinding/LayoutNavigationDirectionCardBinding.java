/*
 * Binds the layout_navigation_direction_card layout: a LinearLayout root holding focus-prefixed
 * views and prompt-prefixed views. The focus views are a FrameLayout, an icon, an instructions
 * text and a margin text; the prompt views are a FrameLayout, an icon and a margin text. inflate
 * inflates the layout and forwards it to bind, which resolves the seven ids in a fixed order and
 * returns a complete binding or throws naming the first missing id. Only the focus group has an
 * instructions text.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class LayoutNavigationDirectionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout focusView;

  @NonNull
  public final AppCompatImageView focusViewIconImageView;

  @NonNull
  public final TextView focusViewInstructionsTextView;

  /**
   * Typed as AppCompatTextView, unlike promptViewMarginTextView, which is a plain TextView.
   * Assigning the view found for this id in bind fails with ClassCastException if it is not an
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView focusViewMarginTextView;

  @NonNull
  public final FrameLayout promptView;

  @NonNull
  public final AppCompatImageView promptViewIconImageView;

  @NonNull
  public final TextView promptViewMarginTextView;

  private LayoutNavigationDirectionCardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout focusView, @NonNull AppCompatImageView focusViewIconImageView,
      @NonNull TextView focusViewInstructionsTextView,
      @NonNull AppCompatTextView focusViewMarginTextView, @NonNull FrameLayout promptView,
      @NonNull AppCompatImageView promptViewIconImageView,
      @NonNull TextView promptViewMarginTextView) {
    this.rootView = rootView;
    this.focusView = focusView;
    this.focusViewIconImageView = focusViewIconImageView;
    this.focusViewInstructionsTextView = focusViewInstructionsTextView;
    this.focusViewMarginTextView = focusViewMarginTextView;
    this.promptView = promptView;
    this.promptViewIconImageView = promptViewIconImageView;
    this.promptViewMarginTextView = promptViewMarginTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationDirectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no parent layout parameters
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationDirectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at the addView below; otherwise the view is
    // added only when requested.
    View root = inflater.inflate(R.layout.layout_navigation_direction_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationDirectionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.focusView;
      FrameLayout focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.focusViewIconImageView;
      AppCompatImageView focusViewIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (focusViewIconImageView == null) {
        break missingId;
      }

      // The instructions lookup sits between the focus icon and focus margin lookups, so its
      // absence is reported before either margin text is checked.
      id = R.id.focusViewInstructionsTextView;
      TextView focusViewInstructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (focusViewInstructionsTextView == null) {
        break missingId;
      }

      id = R.id.focusViewMarginTextView;
      AppCompatTextView focusViewMarginTextView = ViewBindings.findChildViewById(rootView, id);
      if (focusViewMarginTextView == null) {
        break missingId;
      }

      id = R.id.promptView;
      FrameLayout promptView = ViewBindings.findChildViewById(rootView, id);
      if (promptView == null) {
        break missingId;
      }

      id = R.id.promptViewIconImageView;
      AppCompatImageView promptViewIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (promptViewIconImageView == null) {
        break missingId;
      }

      id = R.id.promptViewMarginTextView;
      TextView promptViewMarginTextView = ViewBindings.findChildViewById(rootView, id);
      if (promptViewMarginTextView == null) {
        break missingId;
      }

      // Constructor argument order mirrors the field order; the root is cast to LinearLayout,
      // throwing ClassCastException for any other root type.
      return new LayoutNavigationDirectionCardBinding((LinearLayout) rootView, focusView,
          focusViewIconImageView, focusViewInstructionsTextView, focusViewMarginTextView, promptView,
          promptViewIconImageView, promptViewMarginTextView);
    }
    // Built from id as left by the failing lookup; for example, a missing prompt margin text gives
    // a message ending in id/promptViewMarginTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
