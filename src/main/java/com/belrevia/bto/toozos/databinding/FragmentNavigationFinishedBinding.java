/*
 * Binds the nine views of the navigation-finished layout to public final fields. inflate builds
 * the view tree and then delegates to bind, and bind can also be called on a root inflated
 * elsewhere. Lookups run in a fixed order, and the constructor is called only when each one
 * returns a view. The first absent id stops the process with a NullPointerException carrying its
 * resource name.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class FragmentNavigationFinishedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distanceValueTextView;

  @NonNull
  public final TextView finishButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView speedValueTextView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView timeValueTextView;

  @NonNull
  public final TextView titleTextView;

  private FragmentNavigationFinishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distanceValueTextView, @NonNull TextView finishButton,
      @NonNull AppCompatImageView imageView, @NonNull TextView speedValueTextView,
      @NonNull TextView subTitleTextView, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView timeValueTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.distanceValueTextView = distanceValueTextView;
    this.finishButton = finishButton;
    this.imageView = imageView;
    this.speedValueTextView = speedValueTextView;
    this.subTitleTextView = subTitleTextView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.timeValueTextView = timeValueTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the call returns the inflated root rather than the parent;
    // the parent only provides layout parameters for it.
    View root = inflater.inflate(R.layout.fragment_navigation_finished, parent, false);
    if (attachToParent) {
      // Adding to the parent happens after inflation; if attachToParent is true and parent is
      // null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationFinishedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.distanceValueTextView;
      TextView distanceValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceValueTextView == null) {
        break missingId;
      }

      id = R.id.finishButton;
      TextView finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The generic lookup casts to AppCompatImageView at this assignment; a view of a different
      // class under this id throws ClassCastException rather than breaking out.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.speedValueTextView;
      TextView speedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (speedValueTextView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.timeValueTextView;
      TextView timeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeValueTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Executed only after all nine lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new FragmentNavigationFinishedBinding((ConstraintLayout) rootView,
          distanceValueTextView, finishButton, imageView, speedValueTextView, subTitleTextView,
          textView10, textView11, timeValueTextView, titleTextView);
    }
    // Each step sets id before searching, so after a break it names the failing view. With
    // textView10 found but textView11 missing, id stays R.id.textView11, and the exception message
    // ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
