/*
 * Wraps the navigation main card layout in typed fields, so callers reach its two panels, each a
 * frame with an icon and a text, without repeated findViewById calls. Both inflate overloads end
 * in bind. bind resolves every child by id, stops at the first one it cannot find, and otherwise
 * builds one immutable instance. No field changes after construction, so a binding stays tied to
 * the view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class LayoutNavigationMainCardBinding implements ViewBinding {
  /**
   * The top LinearLayout of the card, reached only through getRoot so callers add or remove the
   * whole card as one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout focusView;

  @NonNull
  public final AppCompatImageView focusViewIconImageView;

  @NonNull
  public final TextView focusViewTextView;

  @NonNull
  public final FrameLayout promptView;

  @NonNull
  public final AppCompatImageView promptViewIconImageView;

  @NonNull
  public final TextView promptViewTextView;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private LayoutNavigationMainCardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout focusView, @NonNull AppCompatImageView focusViewIconImageView,
      @NonNull TextView focusViewTextView, @NonNull FrameLayout promptView,
      @NonNull AppCompatImageView promptViewIconImageView, @NonNull TextView promptViewTextView) {
    this.rootView = rootView;
    this.focusView = focusView;
    this.focusViewIconImageView = focusViewIconImageView;
    this.focusViewTextView = focusViewTextView;
    this.promptView = promptView;
    this.promptViewIconImageView = promptViewIconImageView;
    this.promptViewTextView = promptViewTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationMainCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no container to apply to, and the card
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationMainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root, and
    // attaching is always false here. When attachToParent is true the root is added below, and a
    // null parent then throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.layout_navigation_main_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationMainCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the first view not found
    // and skips the later lookups.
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

      id = R.id.focusViewTextView;
      TextView focusViewTextView = ViewBindings.findChildViewById(rootView, id);
      if (focusViewTextView == null) {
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

      id = R.id.promptViewTextView;
      TextView promptViewTextView = ViewBindings.findChildViewById(rootView, id);
      if (promptViewTextView == null) {
        break missingId;
      }

      // The cast runs only after all six children are found, and a root that is not a LinearLayout
      // throws ClassCastException here.
      return new LayoutNavigationMainCardBinding((LinearLayout) rootView, focusView,
          focusViewIconImageView, focusViewTextView, promptView, promptViewIconImageView,
          promptViewTextView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
