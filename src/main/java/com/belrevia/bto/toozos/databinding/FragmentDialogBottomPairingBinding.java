/*
 * Binds the fragment_dialog_bottom_pairing layout. It exposes a dialog container, a FrameLayout
 * used as a fragment container, a close ImageButton, a title and a description. inflate creates
 * the layout and hands its FrameLayout root to bind. bind looks up the five children by ID in
 * field order and returns a binding only if all exist. Otherwise it throws NullPointerException
 * with the first missing view's name.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

/**
 * rootView and fragmentContainer are both FrameLayouts but distinct views: the root comes from the
 * cast in bind, and the container from an ID lookup beneath it.
 */
public final class FragmentDialogBottomPairingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDescription;

  private FragmentDialogBottomPairingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout dialogContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageButton ibtnClose, @NonNull TextView title, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.fragmentContainer = fragmentContainer;
    this.ibtnClose = ibtnClose;
    this.title = title;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBottomPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBottomPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own FrameLayout while still giving it
    // layout params derived from parent.
    View root = inflater.inflate(R.layout.fragment_dialog_bottom_pairing, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBottomPairingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogContainer;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ibtnClose;
      ImageButton ibtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The FrameLayout cast is last, so a wrong root type surfaces only after all five lookups
      // succeed.
      return new FragmentDialogBottomPairingBinding((FrameLayout) rootView, dialogContainer,
          fragmentContainer, ibtnClose, title, tvDescription);
    }
    // id names the lookup that failed; for example, a missing ibtnClose leaves id at
    // R.id.ibtnClose, and title and tvDescription are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
