/*
 * Binds the error layout of the place search, an icon with a title and a subtitle, cancel and
 * retry texts, and a spacer, to final fields. inflate builds the tree, optionally adds it to a
 * parent, and calls bind. bind walks six ids in order and either returns a binding or throws
 * NullPointerException naming the first absent id.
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

public final class LayoutSearchPlaceErrorBinding implements ViewBinding {
  /**
   * Top LinearLayout of the error layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a TextView, so callers get TextView methods on it, not Button ones. The same holds
   * for retryButton.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView retryButton;

  /**
   * The Space view is bound as well, so bind fails if the layout lacks it, even though it carries
   * no content.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private LayoutSearchPlaceErrorBinding(@NonNull LinearLayout rootView,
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
  public static LayoutSearchPlaceErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false. The root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchPlaceErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left false for the inflater and done by addView just after, so a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_search_place_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchPlaceErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first one that returns null breaks out with id still set to
    // it, and no later view is searched.
    missingId: {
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

      // The cast to LinearLayout happens only after all six children are found.
      return new LayoutSearchPlaceErrorBinding((LinearLayout) rootView, cancelButton, imageView,
          retryButton, space, subTitleTextView, titleTextView);
    }
    // The resource name replaces the numeric id in the message so the missing view can be traced
    // to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
