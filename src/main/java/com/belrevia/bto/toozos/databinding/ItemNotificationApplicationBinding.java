/*
 * Binds the item_notification_application layout, whose root is a FrameLayout, to typed fields for
 * an error image button, an app icon, an enabled indicator and a title. inflate creates the tree,
 * and bind resolves the four children by id. The root is also exposed as flRoot, because the root
 * carries that id. bind returns only after every lookup succeeds; otherwise it throws with the
 * name of the missing view.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class ItemNotificationApplicationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView and as the result of getRoot.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageButton ibtnError;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivEnabledIndicator;

  @NonNull
  public final TextView tvAppTitle;

  private ItemNotificationApplicationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull ImageButton ibtnError, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivEnabledIndicator, @NonNull TextView tvAppTitle) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ibtnError = ibtnError;
    this.ivAppIcon = ivAppIcon;
    this.ivEnabledIndicator = ivEnabledIndicator;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root, not the parent, is returned. addView runs only when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationApplicationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes first and outside any id check, so a root that is not a FrameLayout fails
      // with ClassCastException rather than with the missing-view error.
      FrameLayout flRoot = (FrameLayout) rootView;

      // Each id is stored before its search, so the throw below reports the first absent child in
      // this order.
      id = R.id.ibtnError;
      ImageButton ibtnError = ViewBindings.findChildViewById(rootView, id);
      if (ibtnError == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivEnabledIndicator;
      ImageView ivEnabledIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivEnabledIndicator == null) {
        break missingId;
      }

      id = R.id.tvAppTitle;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      return new ItemNotificationApplicationBinding((FrameLayout) rootView, flRoot, ibtnError,
          ivAppIcon, ivEnabledIndicator, tvAppTitle);
    }
    // Converts the last id tried into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
