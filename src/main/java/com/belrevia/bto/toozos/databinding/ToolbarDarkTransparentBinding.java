/*
 * Binds the toolbar_dark_transparent layout, a FrameLayout root holding close and minimize
 * AppCompatImageViews and a title TextView. The fields and the bind sequence match the other
 * toolbar bindings; only the inflated layout differs. bind either returns a holder whose every
 * field is non-null or throws, and toolbarFrame shares its object with the root.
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

public final class ToolbarDarkTransparentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final AppCompatImageView minimizeImageView;

  /**
   * Refers to the root FrameLayout, not to a child view found by ID.
   */
  @NonNull
  public final FrameLayout toolbarFrame;

  @NonNull
  public final TextView txtToolbarTitle;

  private ToolbarDarkTransparentBinding(@NonNull FrameLayout rootView,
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
  public static ToolbarDarkTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment; the caller adds the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDarkTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the layout root, not the parent; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.toolbar_dark_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDarkTransparentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Breaking out skips construction. id then holds the last ID tried, which becomes a name such
    // as com.belrevia.bto.toozos:id/close_image_view in the message.
    missingId: {
      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // Reached only when the close view was found; if this lookup fails, id holds
      // minimize_image_view for the message.
      id = R.id.minimize_image_view;
      AppCompatImageView minimizeImageView = ViewBindings.findChildViewById(rootView, id);
      if (minimizeImageView == null) {
        break missingId;
      }

      // Cast instead of looked up, since this field is the root itself; the assignment leaves id
      // untouched, and a non-FrameLayout root throws ClassCastException here.
      FrameLayout toolbarFrame = (FrameLayout) rootView;

      // The title is the last lookup, so it is reported only when both image views exist.
      id = R.id.txt_toolbar_title;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as toolbarFrame.
      return new ToolbarDarkTransparentBinding((FrameLayout) rootView, closeImageView,
          minimizeImageView, toolbarFrame, txtToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause yet
    // must expect a failure when a view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
