/*
 * Binds a test item layout, a ConstraintLayout holding one Button, to a typed field. inflate
 * builds and optionally attaches the tree, and bind finds the button by id or throws naming the
 * missing id.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class NotificationTestItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single child bound here. bind fails if the layout lacks a view with the trigger id.
   */
  @NonNull
  public final Button trigger;

  private NotificationTestItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button trigger) {
    this.rootView = rootView;
    this.trigger = trigger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTestItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTestItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, which throws NullPointerException when attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.notification_test_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTestItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break always names the trigger id.
    missingId: {
      id = R.id.trigger;
      Button trigger = ViewBindings.findChildViewById(rootView, id);
      if (trigger == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the button is
      // found.
      return new NotificationTestItemLayoutBinding((ConstraintLayout) rootView, trigger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
