/*
 * Wraps the view_holder_tooz_app layout, a FrameLayout root holding a single
 * ToozApplicationLayout. inflate creates the layout and calls bind, and bind succeeds only when
 * toozAppLayout is present under the root. Otherwise it throws with that view's resource name.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;
import com.belrevia.bto.toozos.toozapps.ui.ToozApplicationLayout;

public final class ViewHolderToozAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The type is the app's ToozApplicationLayout class. bind assigns the found view to this type,
   * so a view of any other class under this id fails with ClassCastException during the lookup.
   */
  @NonNull
  public final ToozApplicationLayout toozAppLayout;

  private ViewHolderToozAppBinding(@NonNull FrameLayout rootView,
      @NonNull ToozApplicationLayout toozAppLayout) {
    this.rootView = rootView;
    this.toozAppLayout = toozAppLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderToozAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderToozAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root matching layout params without adding
    // it. The attachToParent flag then decides whether addView is called, and parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.view_holder_tooz_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderToozAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so a missing view always reports R.id.toozAppLayout.
    missingId: {
      id = R.id.toozAppLayout;
      ToozApplicationLayout toozAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (toozAppLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ViewHolderToozAppBinding((FrameLayout) rootView, toozAppLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
