/*
 * Gives typed access to a floating button layout, a LinearLayout with a title text and a card
 * holding an image and a text. inflate creates the view tree and hands its root to bind. bind
 * looks up four snake_case resource ids in order and maps each to a camelCase field, throwing with
 * the name of the first id it cannot find.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class LayoutToozFloatingButtonBinding implements ViewBinding {
  /**
   * Top LinearLayout of the button, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cardImageView;

  @NonNull
  public final TextView cardTextView;

  /**
   * The card container. Its image and text are bound separately as cardImageView and cardTextView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleTextView;

  private LayoutToozFloatingButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView cardImageView, @NonNull TextView cardTextView,
      @NonNull CardView cardView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.cardTextView = cardTextView;
    this.cardView = cardView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToozFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToozFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Adding happens through addView,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_tooz_floating_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToozFloatingButtonBinding bind(@NonNull View rootView) {
    int id;
    // Resource ids here are snake_case, such as card_image_view, while the fields are camelCase.
    // Renaming an id in the layout means changing the matching step here.
    missingId: {
      // Each step sets id before searching, so a break leaves id on the first view not found.
      id = R.id.card_image_view;
      AppCompatImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.card_text_view;
      TextView cardTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTextView == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Only reached once all four views are found. A root that is not a LinearLayout throws
      // ClassCastException.
      return new LayoutToozFloatingButtonBinding((LinearLayout) rootView, cardImageView,
          cardTextView, cardView, titleTextView);
    }
    // getResourceName gives the readable id name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
