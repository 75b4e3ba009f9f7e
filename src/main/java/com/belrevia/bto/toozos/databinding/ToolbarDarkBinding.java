/*
 * Binds the toolbar_dark layout, a FrameLayout root with close and minimize AppCompatImageViews
 * and a title TextView, to typed final fields. Either inflate overload hands its root to bind,
 * which resolves the children in order and throws on the first missing one. The toolbarFrame field
 * is not a separate view but the root, so it and getRoot return the same object.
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

public final class ToolbarDarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final AppCompatImageView minimizeImageView;

  /**
   * Same object as rootView; it gives a public, final FrameLayout reference beside getRoot.
   */
  @NonNull
  public final FrameLayout toolbarFrame;

  @NonNull
  public final TextView txtToolbarTitle;

  private ToolbarDarkBinding(@NonNull FrameLayout rootView,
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
  public static ToolbarDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout parameters still come from parent; addView runs only when
    // attachToParent is true, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.toolbar_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDarkBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Close, then minimize, then title are checked; with the minimize view missing, the close
      // lookup succeeds and the message names minimize_image_view.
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

      // The root is taken by cast rather than by lookup, so id is not changed and toolbarFrame can
      // never be the ID named in the error; a non-FrameLayout root throws ClassCastException here.
      FrameLayout toolbarFrame = (FrameLayout) rootView;

      id = R.id.txt_toolbar_title;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // rootView and toolbarFrame are passed as the same reference.
      return new ToolbarDarkBinding((FrameLayout) rootView, closeImageView, minimizeImageView,
          toolbarFrame, txtToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
