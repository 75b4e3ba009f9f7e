/*
 * Binds the fragment_choose_movement_method layout, whose LinearLayout root holds two
 * AppCompatTextViews, one for real movement and one for simulation. inflate creates the layout and
 * bind looks the two views up by ID in that order. It either returns a binding or throws
 * NullPointerException naming the first missing view.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class FragmentChooseMovementMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView realMovementButton;

  @NonNull
  public final AppCompatTextView simulationButton;

  private FragmentChooseMovementMethodBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView realMovementButton,
      @NonNull AppCompatTextView simulationButton) {
    this.rootView = rootView;
    this.realMovementButton = realMovementButton;
    this.simulationButton = simulationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseMovementMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseMovementMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root equal to the layout's LinearLayout; when
    // attachToParent is true, parent must be non-null for the following addView.
    View root = inflater.inflate(R.layout.fragment_choose_movement_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseMovementMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.realMovementButton;
      AppCompatTextView realMovementButton = ViewBindings.findChildViewById(rootView, id);
      if (realMovementButton == null) {
        break missingId;
      }

      id = R.id.simulationButton;
      AppCompatTextView simulationButton = ViewBindings.findChildViewById(rootView, id);
      if (simulationButton == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after both lookups succeed, so a missing ID is reported
      // ahead of a wrong root type.
      return new FragmentChooseMovementMethodBinding((LinearLayout) rootView, realMovementButton,
          simulationButton);
    }
    // Traced case: if realMovementButton is found but simulationButton is not, id holds
    // R.id.simulationButton and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
