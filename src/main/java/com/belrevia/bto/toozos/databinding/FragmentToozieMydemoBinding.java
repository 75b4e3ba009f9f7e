/*
 * Holds typed references to the views of one fragment layout whose root is a ConstraintLayout,
 * with three floating action buttons, a RecyclerView, a FrameLayout, an ImageView and an included
 * toolbar. Both inflate methods end in bind, which looks up each required child by ID in a fixed
 * order and builds the instance through the private constructor. The first ID not found ends the
 * lookups and is reported in a NullPointerException, so no instance exists while one of these
 * views is absent.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;
import com.belrevia.bto.toozos.app.ui.home.ToozFloatingActionButton;

public final class FragmentToozieMydemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToozFloatingActionButton nextButton;

  @NonNull
  public final ToozFloatingActionButton playPauseButton;

  @NonNull
  public final ToozFloatingActionButton previousButton;

  @NonNull
  public final RecyclerView storiesRecycler;

  /**
   * Not a View but the binding of the included toolbar layout, built in bind from the view found
   * under R.id.toolbar.
   */
  @NonNull
  public final ToolbarDarkTransparentBinding toolbar;

  @NonNull
  public final ImageView viewFrame;

  private FragmentToozieMydemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ToozFloatingActionButton nextButton,
      @NonNull ToozFloatingActionButton playPauseButton,
      @NonNull ToozFloatingActionButton previousButton, @NonNull RecyclerView storiesRecycler,
      @NonNull ToolbarDarkTransparentBinding toolbar, @NonNull ImageView viewFrame) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.nextButton = nextButton;
    this.playPauseButton = playPauseButton;
    this.previousButton = previousButton;
    this.storiesRecycler = storiesRecycler;
    this.toolbar = toolbar;
    this.viewFrame = viewFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToozieMydemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToozieMydemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching: the parent is still used to build the root's
    // layout params, and attaching is done by addView below instead. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_toozie_mydemo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToozieMydemoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first view
    // not found; e.g. if frameLayout and next_button are found but play_pause_button is not, the
    // message ends in id/play_pause_button.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      ToozFloatingActionButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ToozFloatingActionButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      ToozFloatingActionButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.stories_recycler;
      RecyclerView storiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storiesRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Hands the found toolbar view to the toolbar binding's own bind, so this field holds a
      // binding of that included layout.
      ToolbarDarkTransparentBinding binding_toolbar = ToolbarDarkTransparentBinding.bind(toolbar);

      id = R.id.view_frame;
      ImageView viewFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewFrame == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new FragmentToozieMydemoBinding((ConstraintLayout) rootView, frameLayout, nextButton,
          playPauseButton, previousButton, storiesRecycler, binding_toolbar, viewFrame);
    }
    // getResourceName expands the integer ID into its package:type/entry name, which is appended
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
