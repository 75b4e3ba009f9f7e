/*
 * Binds the item_glasses_wrapper layout, which exposes only its ConstraintLayout root and no child
 * fields. inflate creates the view and bind wraps it, so getRoot is the only way to reach it.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrevia.bto.toozos.R;

public final class ItemGlassesWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemGlassesWrapperBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlassesWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlassesWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_glasses_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlassesWrapperBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is bind's only guard, turning a
    // null root into a NullPointerException before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemGlassesWrapperBinding((ConstraintLayout) rootView);
  }
}
