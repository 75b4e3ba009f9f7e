/*
 * Binds the glasses_view layout, a FrameLayout root that stacks four custom glasses views: a home
 * view, a prompt view, a selected view and a stack view. Both inflate overloads route through
 * bind, which finds each child by id in a fixed order. It constructs the binding only when all
 * four are present. The home and selected fields share the type GlassesSelectedView but come from
 * distinct ids, so the type system cannot tell them apart.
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
import com.belrevia.bto.toozos.service.glasses.GlassesPromptView;
import com.belrevia.bto.toozos.service.glasses.GlassesSelectedView;
import com.belrevia.bto.toozos.service.glasses.GlassesStackView;

public final class GlassesViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under glasses_home_view. It has the same class as glassesSelectedView, so code that
   * swaps the two still compiles.
   */
  @NonNull
  public final GlassesSelectedView glassesHomeView;

  @NonNull
  public final GlassesPromptView glassesPromptView;

  @NonNull
  public final GlassesSelectedView glassesSelectedView;

  @NonNull
  public final GlassesStackView glassesStackView;

  private GlassesViewBinding(@NonNull FrameLayout rootView,
      @NonNull GlassesSelectedView glassesHomeView, @NonNull GlassesPromptView glassesPromptView,
      @NonNull GlassesSelectedView glassesSelectedView,
      @NonNull GlassesStackView glassesStackView) {
    this.rootView = rootView;
    this.glassesHomeView = glassesHomeView;
    this.glassesPromptView = glassesPromptView;
    this.glassesSelectedView = glassesSelectedView;
    this.glassesStackView = glassesStackView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlassesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlassesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. attachToParent only controls the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.glasses_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlassesViewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so on a miss it identifies the first absent view in the
    // order home, prompt, selected, stack.
    missingId: {
      id = R.id.glasses_home_view;
      GlassesSelectedView glassesHomeView = ViewBindings.findChildViewById(rootView, id);
      if (glassesHomeView == null) {
        break missingId;
      }

      id = R.id.glasses_prompt_view;
      GlassesPromptView glassesPromptView = ViewBindings.findChildViewById(rootView, id);
      if (glassesPromptView == null) {
        break missingId;
      }

      id = R.id.glasses_selected_view;
      GlassesSelectedView glassesSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (glassesSelectedView == null) {
        break missingId;
      }

      id = R.id.glasses_stack_view;
      GlassesStackView glassesStackView = ViewBindings.findChildViewById(rootView, id);
      if (glassesStackView == null) {
        break missingId;
      }

      return new GlassesViewBinding((FrameLayout) rootView, glassesHomeView, glassesPromptView,
          glassesSelectedView, glassesStackView);
    }
    // Example: with only glasses_stack_view missing, the first three lookups succeed, id ends as
    // R.id.glasses_stack_view, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
