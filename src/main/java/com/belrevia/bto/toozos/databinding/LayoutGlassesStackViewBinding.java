/*
 * Binds the layout_glasses_stack_view layout: a FrameLayout root plus three GlassesStackCardLayout
 * views found under stack_card_1, stack_card_2 and stack_card_3. inflate inflates the layout and
 * hands it to bind. bind resolves the three cards in order and builds the binding only when all
 * are present, otherwise throwing with the first missing id.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;
import com.belrevia.bto.toozos.service.glasses.GlassesStackCardLayout;

public final class LayoutGlassesStackViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GlassesStackCardLayout stackCard1;

  @NonNull
  public final GlassesStackCardLayout stackCard2;

  @NonNull
  public final GlassesStackCardLayout stackCard3;

  private LayoutGlassesStackViewBinding(@NonNull FrameLayout rootView,
      @NonNull GlassesStackCardLayout stackCard1, @NonNull GlassesStackCardLayout stackCard2,
      @NonNull GlassesStackCardLayout stackCard3) {
    this.rootView = rootView;
    this.stackCard1 = stackCard1;
    this.stackCard2 = stackCard2;
    this.stackCard3 = stackCard3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlassesStackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlassesStackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; the addView below attaches when requested and
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.layout_glasses_stack_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlassesStackViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before its check, so after a break id holds exactly the card
      // that was not found. With card 1 present and card 2 absent, the message names stack_card_2
      // and card 3 is never looked up.
      id = R.id.stack_card_1;
      GlassesStackCardLayout stackCard1 = ViewBindings.findChildViewById(rootView, id);
      if (stackCard1 == null) {
        break missingId;
      }

      id = R.id.stack_card_2;
      GlassesStackCardLayout stackCard2 = ViewBindings.findChildViewById(rootView, id);
      if (stackCard2 == null) {
        break missingId;
      }

      id = R.id.stack_card_3;
      GlassesStackCardLayout stackCard3 = ViewBindings.findChildViewById(rootView, id);
      if (stackCard3 == null) {
        break missingId;
      }

      return new LayoutGlassesStackViewBinding((FrameLayout) rootView, stackCard1, stackCard2,
          stackCard3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
