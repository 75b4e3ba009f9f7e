/*
 * Binds the launcher_item layout: a FrameLayout root holding one required child of a custom layout
 * type from the project's UI package. inflate builds the tree and bind looks up that single child
 * by id. bind returns the binding only when the child is found; otherwise it throws a
 * NullPointerException carrying the id's resource name.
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

public final class LauncherItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToozApplicationLayout toozAppLayout;

  private LauncherItemBinding(@NonNull FrameLayout rootView,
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
  public static LauncherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root is returned; if attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.launcher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.toozAppLayout;
      // The found view is cast to the custom layout type, so a different view class under this id
      // throws ClassCastException.
      ToozApplicationLayout toozAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (toozAppLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LauncherItemBinding((FrameLayout) rootView, toozAppLayout);
    }
    // Converts the id of the missing child into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
