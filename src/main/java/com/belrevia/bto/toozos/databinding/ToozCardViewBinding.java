/*
 * Gives typed access to the views of the tooz_card_view layout. inflate creates the layout and
 * passes its root to bind. bind checks nine ids in a fixed order before the private constructor
 * runs, so a returned instance never holds a null view. getRoot returns the same ConstraintLayout
 * that bind received.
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

public final class ToozCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  /**
   * end, lastCard, middleCard and start are declared as plain View, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View end;

  @NonNull
  public final View lastCard;

  @NonNull
  public final View middleCard;

  @NonNull
  public final ConstraintLayout overlay;

  @NonNull
  public final View start;

  @NonNull
  public final ImageView toozCardFrame;

  @NonNull
  public final ImageView toozCardIcon;

  @NonNull
  public final TextView toozCardTitle;

  /**
   * The constructor is private and only assigns fields; every presence check is done in bind
   * beforehand.
   */
  private ToozCardViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout card,
      @NonNull View end, @NonNull View lastCard, @NonNull View middleCard,
      @NonNull ConstraintLayout overlay, @NonNull View start, @NonNull ImageView toozCardFrame,
      @NonNull ImageView toozCardIcon, @NonNull TextView toozCardTitle) {
    this.rootView = rootView;
    this.card = card;
    this.end = end;
    this.lastCard = lastCard;
    this.middleCard = middleCard;
    this.overlay = overlay;
    this.start = start;
    this.toozCardFrame = toozCardFrame;
    this.toozCardIcon = toozCardIcon;
    this.toozCardTitle = toozCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToozCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToozCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, because attachToRoot is false. When
    // attachToParent is true, parent must be non-null, since addView is called on it. The view is
    // added before bind, so it stays in parent even if bind then throws.
    View root = inflater.inflate(R.layout.tooz_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToozCardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a lookup returns null and breaks out, id names
    // that view. Example: if card and end are present but last_card is absent, the error names
    // last_card and the remaining six ids are not checked.
    missingId: {
      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.end;
      View end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.last_card;
      View lastCard = ViewBindings.findChildViewById(rootView, id);
      if (lastCard == null) {
        break missingId;
      }

      id = R.id.middle_card;
      View middleCard = ViewBindings.findChildViewById(rootView, id);
      if (middleCard == null) {
        break missingId;
      }

      id = R.id.overlay;
      ConstraintLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.start;
      View start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tooz_card_frame;
      ImageView toozCardFrame = ViewBindings.findChildViewById(rootView, id);
      if (toozCardFrame == null) {
        break missingId;
      }

      id = R.id.tooz_card_icon;
      ImageView toozCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (toozCardIcon == null) {
        break missingId;
      }

      id = R.id.tooz_card_title;
      TextView toozCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (toozCardTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all nine lookups have succeeded.
      return new ToozCardViewBinding((ConstraintLayout) rootView, card, end, lastCard, middleCard,
          overlay, start, toozCardFrame, toozCardIcon, toozCardTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // NullPointerException signals that a field declared @NonNull could not be filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
