/*
 * Wraps the grey_line layout, which exposes no child views, so the binding holds only its root
 * View. inflate builds the tree, and bind wraps it without any lookups.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevia.bto.toozos.R;

public final class GreyLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private GreyLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GreyLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreyLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. addView attaches only when asked, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.grey_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreyLineBinding bind(@NonNull View rootView) {
    // The only validation. @NonNull is an annotation and does not stop a null at runtime, so this
    // check fails fast with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GreyLineBinding(rootView);
  }
}
