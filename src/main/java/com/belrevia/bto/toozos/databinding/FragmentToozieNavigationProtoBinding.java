/*
 * Holds typed references to five views of a layout rooted in a FrameLayout: two
 * AppCompatImageViews, two LinearLayouts and a Button. Both inflate methods end in bind, which
 * checks close_image_view, fields_container, minimize_image_view, start_button and state_container
 * in that order and builds the instance through the private constructor only when all are found;
 * otherwise the first absent ID is named in a NullPointerException.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class FragmentToozieNavigationProtoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final LinearLayout fieldsContainer;

  @NonNull
  public final AppCompatImageView minimizeImageView;

  @NonNull
  public final Button startButton;

  @NonNull
  public final LinearLayout stateContainer;

  private FragmentToozieNavigationProtoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull LinearLayout fieldsContainer,
      @NonNull AppCompatImageView minimizeImageView, @NonNull Button startButton,
      @NonNull LinearLayout stateContainer) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.fieldsContainer = fieldsContainer;
    this.minimizeImageView = minimizeImageView;
    this.startButton = startButton;
    this.stateContainer = stateContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToozieNavigationProtoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the root stays detached and gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToozieNavigationProtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: the parent only shapes the root's layout params, and addView below
    // does the attaching, throwing if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_toozie_navigation_proto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToozieNavigationProtoBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, a break leaves it on the failing view; with only
    // state_container absent, four lookups succeed and the message ends in id/state_container.
    missingId: {
      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.fields_container;
      LinearLayout fieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldsContainer == null) {
        break missingId;
      }

      id = R.id.minimize_image_view;
      AppCompatImageView minimizeImageView = ViewBindings.findChildViewById(rootView, id);
      if (minimizeImageView == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.state_container;
      LinearLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException for any other class,
      // after all five lookups have passed.
      return new FragmentToozieNavigationProtoBinding((FrameLayout) rootView, closeImageView,
          fieldsContainer, minimizeImageView, startButton, stateContainer);
    }
    // getResourceName expands the integer ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
