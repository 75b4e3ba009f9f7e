/*
 * Binds the toolbar_light layout, a FrameLayout root with close and minimize AppCompatImageViews
 * and a title TextView, to typed final fields. Inflation through either overload ends in bind,
 * which resolves the three children in order and throws naming the first absent ID. The
 * toolbarFrame field and getRoot return the same root object.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class ToolbarLightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final AppCompatImageView minimizeImageView;

  /**
   * Holds the root FrameLayout itself, the same reference as rootView.
   */
  @NonNull
  public final FrameLayout toolbarFrame;

  @NonNull
  public final TextView txtToolbarTitle;

  private ToolbarLightBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull AppCompatImageView minimizeImageView,
      @NonNull FrameLayout toolbarFrame, @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.minimizeImageView = minimizeImageView;
    this.toolbarFrame = toolbarFrame;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; the attach, when asked for, follows as a
    // separate addView, which fails with NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.toolbar_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLightBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Order is close, minimize, title; if only the title is missing, both image lookups succeed
      // and id ends as txt_toolbar_title for the message.
      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.minimize_image_view;
      AppCompatImageView minimizeImageView = ViewBindings.findChildViewById(rootView, id);
      if (minimizeImageView == null) {
        break missingId;
      }

      // Taken from the root by cast, so it has no lookup of its own and is never the ID reported;
      // a non-FrameLayout root throws ClassCastException.
      FrameLayout toolbarFrame = (FrameLayout) rootView;

      id = R.id.txt_toolbar_title;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // Built only after all three child lookups succeeded, with the root passed as both rootView
      // and toolbarFrame.
      return new ToolbarLightBinding((FrameLayout) rootView, closeImageView, minimizeImageView,
          toolbarFrame, txtToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
