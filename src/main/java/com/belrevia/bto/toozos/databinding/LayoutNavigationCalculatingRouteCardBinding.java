/*
 * Binds the layout_navigation_calculating_route_card layout: a LinearLayout root with two
 * FrameLayouts, focusView and promptView, an icon image and a progress bar for each of the focus
 * and prompt prefixes, and a title text. inflate inflates the layout and passes it to bind. bind
 * looks up all seven views by id in declaration order and either returns a binding holding every
 * one or throws naming the first absent id. The focus and prompt views come from distinct ids, so
 * they are separate view instances.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class LayoutNavigationCalculatingRouteCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout focusView;

  @NonNull
  public final AppCompatImageView focusViewIconImageView;

  @NonNull
  public final ProgressBar focusViewProgressBar;

  @NonNull
  public final FrameLayout promptView;

  @NonNull
  public final AppCompatImageView promptViewIconImageView;

  @NonNull
  public final ProgressBar promptViewProgressBar;

  @NonNull
  public final TextView titleTextView;

  private LayoutNavigationCalculatingRouteCardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout focusView, @NonNull AppCompatImageView focusViewIconImageView,
      @NonNull ProgressBar focusViewProgressBar, @NonNull FrameLayout promptView,
      @NonNull AppCompatImageView promptViewIconImageView,
      @NonNull ProgressBar promptViewProgressBar, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.focusView = focusView;
    this.focusViewIconImageView = focusViewIconImageView;
    this.focusViewProgressBar = focusViewProgressBar;
    this.promptView = promptView;
    this.promptViewIconImageView = promptViewIconImageView;
    this.promptViewProgressBar = promptViewProgressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationCalculatingRouteCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationCalculatingRouteCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout parameters available;
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_navigation_calculating_route_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationCalculatingRouteCardBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it survives the break and tells the code after
    // the block which lookup failed.
    int id;
    missingId: {
      // Lookups go focus view, focus icon, focus progress, prompt view, prompt icon, prompt
      // progress, title. A failure stops the sequence, so a layout missing both
      // focusViewProgressBar and titleTextView reports only focusViewProgressBar.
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

      id = R.id.focusViewProgressBar;
      ProgressBar focusViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (focusViewProgressBar == null) {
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

      id = R.id.promptViewProgressBar;
      ProgressBar promptViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (promptViewProgressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; any other root type throws ClassCastException
      // instead of the missing-view NullPointerException.
      return new LayoutNavigationCalculatingRouteCardBinding((LinearLayout) rootView, focusView,
          focusViewIconImageView, focusViewProgressBar, promptView, promptViewIconImageView,
          promptViewProgressBar, titleTextView);
    }
    // The exception is a NullPointerException whose message ends with the resource name of the
    // failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
