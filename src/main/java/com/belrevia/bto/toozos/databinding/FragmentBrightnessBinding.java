/*
 * Binds the fragment_brightness layout. It exposes a card, a container, a guideline, a brightness
 * SeekBar and a SwitchCompat, plus the root itself. inflate creates the layout and hands it to
 * bind. bind finds the five child views by ID in a fixed order and stops at the first one that is
 * absent, throwing NullPointerException with that view's resource name. The public root field and
 * getRoot refer to one and the same ConstraintLayout.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class FragmentBrightnessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final SwitchCompat switchCompat;

  private FragmentBrightnessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout container,
      @NonNull Guideline guideline, @NonNull ConstraintLayout root, @NonNull SeekBar sbBrightness,
      @NonNull SwitchCompat switchCompat) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.guideline = guideline;
    this.root = root;
    this.sbBrightness = sbBrightness;
    this.switchCompat = switchCompat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching yields layout params that match parent,
    // while root stays the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_brightness, parent, false);
    // attachToParent true requires a non-null parent; with a null parent addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrightnessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // root comes from casting rootView, not from an ID lookup, so it is the same object getRoot
      // returns. Because the cast sits after three lookups, a missing card_view, container or
      // guideline is reported before a wrong root type would be.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sbBrightness;
      SeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      return new FragmentBrightnessBinding((ConstraintLayout) rootView, cardView, container,
          guideline, root, sbBrightness, switchCompat);
    }
    // getResourceName turns the failed ID into its package-qualified name, so the message
    // identifies the view in the layout rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
