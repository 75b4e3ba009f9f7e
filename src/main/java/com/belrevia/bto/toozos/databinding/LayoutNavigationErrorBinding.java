/*
 * Binds the layout_navigation_error layout: a LinearLayout root with a title and subtitle text, an
 * image, a Space, and cancel and retry views typed as TextView. inflate inflates the layout and
 * calls bind. bind checks the six ids in order and returns a binding only when every one is found.
 * A failed lookup ends in a NullPointerException naming the first absent id.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class LayoutNavigationErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView retryButton;

  /**
   * The Space is still a required lookup, so removing it from the layout makes bind throw even
   * though it draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private LayoutNavigationErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull AppCompatImageView imageView,
      @NonNull TextView retryButton, @NonNull Space space, @NonNull TextView subTitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.imageView = imageView;
    this.retryButton = retryButton;
    this.space = space;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters without attaching; addView below attaches only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_navigation_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is cancel, image, retry, space, subtitle, title; with both retryButton and
      // titleTextView absent, the message names only retryButton.
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; a different root type throws ClassCastException.
      return new LayoutNavigationErrorBinding((LinearLayout) rootView, cancelButton, imageView,
          retryButton, space, subTitleTextView, titleTextView);
    }
    // Only reached through a break, so id is always set to the failed lookup when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
