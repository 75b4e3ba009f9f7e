/*
 * Binds the glasses_disconnected layout, a ConstraintLayout root that holds a ConstraintLayout
 * child and a TextView. inflate produces the view tree, and bind resolves both children by id,
 * throwing if either is absent. A constructed binding therefore always carries non-null
 * references.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class GlassesDisconnectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imageView6;

  @NonNull
  public final TextView textView2;

  private GlassesDisconnectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageView6, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlassesDisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlassesDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the optional addView attaches it, which keeps the return value as the
    // layout root and requires a non-null parent.
    View root = inflater.inflate(R.layout.glasses_disconnected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlassesDisconnectedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imageView6, then textView2. id tracks the lookup in progress, so
    // the failure message names the first absent view.
    missingId: {
      id = R.id.imageView6;
      // The declared type is ConstraintLayout, so the view under this id must be one; a different
      // view type fails the assignment with ClassCastException.
      ConstraintLayout imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new GlassesDisconnectedBinding((ConstraintLayout) rootView, imageView6, textView2);
    }
    // Converts the failing numeric id to its resource name so the exception message is readable,
    // for example package:id/textView2 when the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
