/*
 * Binds a card stack layout: a RecyclerView plus an overlay ConstraintLayout inside a
 * ConstraintLayout root. Both inflate overloads create the tree and pass its root to bind. bind
 * resolves card_recycler before stack_overlay and builds the binding only when both exist; a
 * failed lookup throws a NullPointerException naming that ID.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class CardStackViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cardRecycler;

  @NonNull
  public final ConstraintLayout stackOverlay;

  private CardStackViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardRecycler, @NonNull ConstraintLayout stackOverlay) {
    this.rootView = rootView;
    this.cardRecycler = cardRecycler;
    this.stackOverlay = stackOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStackViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new root. addView attaches it afterwards when asked,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.card_stack_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStackViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.card_recycler;
      RecyclerView cardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardRecycler == null) {
        break missingId;
      }

      id = R.id.stack_overlay;
      ConstraintLayout stackOverlay = ViewBindings.findChildViewById(rootView, id);
      if (stackOverlay == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new CardStackViewBinding((ConstraintLayout) rootView, cardRecycler, stackOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
