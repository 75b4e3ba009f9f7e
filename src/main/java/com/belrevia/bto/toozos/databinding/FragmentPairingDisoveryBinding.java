/*
 * Wraps the view tree inflated from fragment_pairing_disovery and holds typed references to six of
 * its child views, each looked up once by id. Callers reach bind either directly, with a tree they
 * already have, or through inflate, which inflates the layout first. bind checks every required id
 * and throws if any is absent, so an instance exists only with all fields set. No other state is
 * kept, and no reference changes after construction.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class FragmentPairingDisoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnScanAgain;

  @NonNull
  public final ConstraintLayout notFoundContainer;

  @NonNull
  public final ProgressBar ripple;

  @NonNull
  public final RecyclerView rvFoundMultiDevices;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageTitle;

  private FragmentPairingDisoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnScanAgain, @NonNull ConstraintLayout notFoundContainer,
      @NonNull ProgressBar ripple, @NonNull RecyclerView rvFoundMultiDevices,
      @NonNull TextView tvMessage, @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.btnScanAgain = btnScanAgain;
    this.notFoundContainer = notFoundContainer;
    this.ripple = ripple;
    this.rvFoundMultiDevices = rvFoundMultiDevices;
    this.tvMessage = tvMessage;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingDisoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingDisoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets parent supply LayoutParams for the root,
    // while attaching, if asked for, is done by the addView below; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pairing_disovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingDisoveryBinding bind(@NonNull View rootView) {
    // On a missing view, 'id' holds the id reported in the exception.
    int id;
    // Each step sets id before its lookup and leaves the block on null, so the throw below names
    // the first absent view in this order, which runs alphabetically by id name; ids after it are
    // not checked.
    missingId: {
      id = R.id.btnScanAgain;
      Button btnScanAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAgain == null) {
        break missingId;
      }

      id = R.id.notFoundContainer;
      ConstraintLayout notFoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (notFoundContainer == null) {
        break missingId;
      }

      id = R.id.ripple;
      ProgressBar ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.rvFoundMultiDevices;
      RecyclerView rvFoundMultiDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvFoundMultiDevices == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      return new FragmentPairingDisoveryBinding((ConstraintLayout) rootView, btnScanAgain,
          notFoundContainer, ripple, rvFoundMultiDevices, tvMessage, tvMessageTitle);
    }
    // getResourceName maps the int id to its package:type/entry name, so a missing tvMessage gives
    // a message ending in id/tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
