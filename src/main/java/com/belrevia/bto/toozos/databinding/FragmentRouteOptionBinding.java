/*
 * Binds the layout fragment_route_option, whose root is a FrameLayout, to a Button bStart, an
 * ImageView ivIndicator and two TextViews. inflate builds the tree and passes it to bind. bind
 * looks up the four ids in order and either returns a holder with all of them set or throws naming
 * the first one absent.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class FragmentRouteOptionBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout, so the cast in bind requires the layout's root element
   * to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button bStart;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvIndicator;

  private FragmentRouteOptionBinding(@NonNull FrameLayout rootView, @NonNull Button bStart,
      @NonNull ImageView ivIndicator, @NonNull TextView tvDetails, @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.bStart = bStart;
    this.ivIndicator = ivIndicator;
    this.tvDetails = tvDetails;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_route_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteOptionBinding bind(@NonNull View rootView) {
    // On a missing view, 'id' holds the id reported in the exception.
    int id;
    // The checks run bStart, ivIndicator, tvDetails, tvIndicator; a layout lacking only
    // tvIndicator passes three lookups and then reports tvIndicator's resource name.
    missingId: {
      id = R.id.bStart;
      Button bStart = ViewBindings.findChildViewById(rootView, id);
      if (bStart == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      return new FragmentRouteOptionBinding((FrameLayout) rootView, bStart, ivIndicator, tvDetails,
          tvIndicator);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
