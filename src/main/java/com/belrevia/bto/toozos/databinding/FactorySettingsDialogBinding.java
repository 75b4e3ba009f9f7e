/*
 * Binds the factory_settings_dialog layout: a background LinearLayout, negative and positive
 * TextViews, and a third TextView. inflate creates the view tree, then bind resolves each view by
 * ID in field order. It returns a binding only when all four are found, and otherwise reports the
 * first missing ID through a NullPointerException. The ConstraintLayout root is exposed only
 * through getRoot.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class FactorySettingsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dialogBackground;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView textView7;

  private FactorySettingsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dialogBackground, @NonNull TextView negative,
      @NonNull TextView positive, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.dialogBackground = dialogBackground;
    this.negative = negative;
    this.positive = positive;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FactorySettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FactorySettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps root as the inflated layout root even when a
    // parent is given, which bind relies on for its final cast.
    View root = inflater.inflate(R.layout.factory_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FactorySettingsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_background;
      LinearLayout dialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackground == null) {
        break missingId;
      }

      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root needs no lookup: it is the view passed in, cast to ConstraintLayout, and a root
      // of another type throws ClassCastException here.
      return new FactorySettingsDialogBinding((ConstraintLayout) rootView, dialogBackground,
          negative, positive, textView7);
    }
    // id still holds the ID of the lookup that failed. For example, if dialog_background and
    // negative are found but positive is not, id equals R.id.positive, the message names positive,
    // and textView7 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
