/*
 * Gives typed access to the navigation result card, a LinearLayout holding a focus frame with
 * distance and duration values and a prompt frame with the same values plus an icon and a text.
 * inflate creates the view tree and passes its root to bind. bind checks eight ids one after
 * another and either returns a fully filled binding or throws naming the first absent id. The
 * binding never returns null from bind, and its public fields are final, so a caller can keep the
 * instance and update the views' contents for as long as the tree lives.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class LayoutNavigationResultCardBinding implements ViewBinding {
  /**
   * Root of the card, handed out by getRoot. It is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout focusView;

  /**
   * The focus frame has value texts for distance and duration but no icon or label, unlike the
   * prompt frame.
   */
  @NonNull
  public final TextView focusViewDistanceValueTextView;

  @NonNull
  public final TextView focusViewDurationValueTextView;

  @NonNull
  public final FrameLayout promptView;

  @NonNull
  public final TextView promptViewDistanceValueTextView;

  @NonNull
  public final TextView promptViewDurationValueTextView;

  /**
   * The only image in this card, found inside the prompt frame's id set.
   */
  @NonNull
  public final AppCompatImageView promptViewIconImageView;

  @NonNull
  public final TextView promptViewTextView;

  /**
   * Takes all nine views already resolved. Keeping it private means no instance can hold a null
   * field.
   */
  private LayoutNavigationResultCardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout focusView, @NonNull TextView focusViewDistanceValueTextView,
      @NonNull TextView focusViewDurationValueTextView, @NonNull FrameLayout promptView,
      @NonNull TextView promptViewDistanceValueTextView,
      @NonNull TextView promptViewDurationValueTextView,
      @NonNull AppCompatImageView promptViewIconImageView, @NonNull TextView promptViewTextView) {
    this.rootView = rootView;
    this.focusView = focusView;
    this.focusViewDistanceValueTextView = focusViewDistanceValueTextView;
    this.focusViewDurationValueTextView = focusViewDurationValueTextView;
    this.promptView = promptView;
    this.promptViewDistanceValueTextView = promptViewDistanceValueTextView;
    this.promptViewDurationValueTextView = promptViewDurationValueTextView;
    this.promptViewIconImageView = promptViewIconImageView;
    this.promptViewTextView = promptViewTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached card: it passes a null parent and false, so the caller decides later
    // where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Adding to the parent happens in the next step instead,
    // so bind receives the same root either way. attachToParent true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.layout_navigation_result_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationResultCardBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block stands in for eight nested ifs. Any null lookup jumps past the return to
    // the error path below, and id still holds the id that failed.
    missingId: {
      id = R.id.focusView;
      // findChildViewById searches the views below rootView and gives null when none has this id.
      FrameLayout focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.focusViewDistanceValueTextView;
      TextView focusViewDistanceValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (focusViewDistanceValueTextView == null) {
        break missingId;
      }

      id = R.id.focusViewDurationValueTextView;
      TextView focusViewDurationValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (focusViewDurationValueTextView == null) {
        break missingId;
      }

      id = R.id.promptView;
      FrameLayout promptView = ViewBindings.findChildViewById(rootView, id);
      if (promptView == null) {
        break missingId;
      }

      id = R.id.promptViewDistanceValueTextView;
      TextView promptViewDistanceValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (promptViewDistanceValueTextView == null) {
        break missingId;
      }

      id = R.id.promptViewDurationValueTextView;
      TextView promptViewDurationValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (promptViewDurationValueTextView == null) {
        break missingId;
      }

      id = R.id.promptViewIconImageView;
      AppCompatImageView promptViewIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (promptViewIconImageView == null) {
        break missingId;
      }

      id = R.id.promptViewTextView;
      TextView promptViewTextView = ViewBindings.findChildViewById(rootView, id);
      if (promptViewTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new LayoutNavigationResultCardBinding((LinearLayout) rootView, focusView,
          focusViewDistanceValueTextView, focusViewDurationValueTextView, promptView,
          promptViewDistanceValueTextView, promptViewDurationValueTextView,
          promptViewIconImageView, promptViewTextView);
    }
    // For example, if promptViewIconImageView is absent, the six lookups before it succeed, id
    // holds that icon's id, and the message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
