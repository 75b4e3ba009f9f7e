/*
 * Binds the glasses_prompt_view layout, whose FrameLayout root holds a single
 * GlassesStackCardLayout. inflate creates the tree, and bind checks that the stack card is present
 * before building the binding, so stackCard is non-null in any instance.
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

public final class GlassesPromptViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GlassesStackCardLayout stackCard;

  private GlassesPromptViewBinding(@NonNull FrameLayout rootView,
      @NonNull GlassesStackCardLayout stackCard) {
    this.rootView = rootView;
    this.stackCard = stackCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlassesPromptViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlassesPromptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, and it needs a non-null parent. parent only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.glasses_prompt_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlassesPromptViewBinding bind(@NonNull View rootView) {
    // With only one lookup, the resource name is resolved inside the block just before the break.
    // The string, not the numeric id, is what leaves the block.
    String missingId;
    missingId: {
      GlassesStackCardLayout stackCard = ViewBindings.findChildViewById(rootView, R.id.stack_card);
      if (stackCard == null) {
        missingId = rootView.getResources().getResourceName(R.id.stack_card);
        break missingId;
      }
      // The FrameLayout cast requires the root of the tree passed in to be a FrameLayout.
      return new GlassesPromptViewBinding((FrameLayout) rootView, stackCard);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
