/*
 * Binds the activity_dialog_pairing layout: a ConstraintLayout root with two Buttons, an ImageView
 * and two TextViews. inflate inflates the layout detached and optionally adds the root to the
 * parent before calling bind. bind finds each child by id, reuses the root itself as frameLayout3,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class ActivityDialogPairingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHowToUseGlasses;

  @NonNull
  public final Button btnStartPairing;

  /**
   * Same object that getRoot returns; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout frameLayout3;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvWelcomeMessage;

  private ActivityDialogPairingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnHowToUseGlasses, @NonNull Button btnStartPairing,
      @NonNull ConstraintLayout frameLayout3, @NonNull ImageView imageView2,
      @NonNull TextView tvWelcome, @NonNull TextView tvWelcomeMessage) {
    this.rootView = rootView;
    this.btnHowToUseGlasses = btnHowToUseGlasses;
    this.btnStartPairing = btnStartPairing;
    this.frameLayout3 = frameLayout3;
    this.imageView2 = imageView2;
    this.tvWelcome = tvWelcome;
    this.tvWelcomeMessage = tvWelcomeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dialog_pairing, parent, false);
    // parent may be null only when attachToParent is false, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogPairingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each lookup assigns id first, so a break leaves id naming the first missing view in the
    // order btnHowToUseGlasses, btnStartPairing, imageView2, tvWelcome, tvWelcomeMessage.
    missingId: {
      id = R.id.btnHowToUseGlasses;
      Button btnHowToUseGlasses = ViewBindings.findChildViewById(rootView, id);
      if (btnHowToUseGlasses == null) {
        break missingId;
      }

      id = R.id.btnStartPairing;
      Button btnStartPairing = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPairing == null) {
        break missingId;
      }

      // The cast comes after both button lookups and before imageView2, so a root that is not a
      // ConstraintLayout fails here with ClassCastException once both buttons are found, and no
      // later missing view is reported.
      ConstraintLayout frameLayout3 = (ConstraintLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.tvWelcomeMessage;
      TextView tvWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeMessage == null) {
        break missingId;
      }

      return new ActivityDialogPairingBinding((ConstraintLayout) rootView, btnHowToUseGlasses,
          btnStartPairing, frameLayout3, imageView2, tvWelcome, tvWelcomeMessage);
    }
    // The cast step assigns no id, so the name reported here always comes from a real lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
