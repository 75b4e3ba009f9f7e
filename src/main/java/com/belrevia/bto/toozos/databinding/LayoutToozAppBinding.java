/*
 * Binds the app tile layout, a ConstraintLayout with a circular icon, an indicator image and a
 * title, to typed fields. inflate creates the tree, attaches it if asked, and passes it to bind.
 * bind treats the root itself as the container, then resolves three children in order, failing on
 * the first that is absent.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutToozAppBinding implements ViewBinding {
  /**
   * The root, returned by getRoot. It is the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it by casting the root, so it and rootView point to one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircleImageView iconImageView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView titleTextView;

  private LayoutToozAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CircleImageView iconImageView,
      @NonNull ImageView indicator, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.container = container;
    this.iconImageView = iconImageView;
    this.indicator = indicator;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToozAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tile stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToozAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The attach step below throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_tooz_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToozAppBinding bind(@NonNull View rootView) {
    // The root view itself serves as the container
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup, so after a break it names the first missing child among
    // iconImageView, indicator and titleTextView.
    missingId: {
      id = R.id.iconImageView;
      CircleImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutToozAppBinding((ConstraintLayout) rootView, container, iconImageView,
          indicator, titleTextView);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
