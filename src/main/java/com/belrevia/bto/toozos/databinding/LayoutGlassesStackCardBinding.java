/*
 * Binds the layout_glasses_stack_card layout, whose LinearLayout root also serves as the container
 * field, plus an icon image, a prompt image and a title text found by id. inflate inflates the
 * layout and calls bind. bind checks the three ids in a fixed order and throws on the first one
 * absent, so every returned binding has all four views. Callers reach the same LinearLayout
 * through either getRoot or container.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class LayoutGlassesStackCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind takes it from the root itself rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final ImageView promptDataImageView;

  @NonNull
  public final TextView titleTextView;

  private LayoutGlassesStackCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull AppCompatImageView iconImageView,
      @NonNull ImageView promptDataImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.container = container;
    this.iconImageView = iconImageView;
    this.promptDataImageView = promptDataImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlassesStackCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlassesStackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_glasses_stack_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlassesStackCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for container, so it can never be the id reported as missing; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run icon, prompt data, title; if several views are missing, only the first in this
      // order is named in the exception.
      id = R.id.icon_image_view;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.prompt_data_image_view;
      ImageView promptDataImageView = ViewBindings.findChildViewById(rootView, id);
      if (promptDataImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutGlassesStackCardBinding((LinearLayout) rootView, container, iconImageView,
          promptDataImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
