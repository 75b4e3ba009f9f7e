/*
 * Wraps the item_glasses layout with typed fields for three text views used as buttons, a state
 * icon, a state progress bar, two text labels and a LinearLayout image container. inflate produces
 * the tree, and bind resolves the eight children by id in a fixed order, constructing the binding
 * only when every one is found. The ConstraintLayout root is kept privately and exposed through
 * getRoot. Any missing child aborts bind with a NullPointerException naming it.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class ItemGlassesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass, a Button included, satisfies the lookup for this
   * id.
   */
  @NonNull
  public final TextView buttonConnect;

  @NonNull
  public final TextView buttonDisconnect;

  @NonNull
  public final TextView buttonTryAgain;

  @NonNull
  public final ImageView iconState;

  /**
   * Declared as a LinearLayout rather than an image view, so the layout must use a LinearLayout or
   * a subclass under this id.
   */
  @NonNull
  public final LinearLayout imageGlasses;

  @NonNull
  public final ProgressBar progressState;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textName;

  /**
   * Only bind calls this, after all lookups succeed, so no field can be null.
   */
  private ItemGlassesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonConnect,
      @NonNull TextView buttonDisconnect, @NonNull TextView buttonTryAgain,
      @NonNull ImageView iconState, @NonNull LinearLayout imageGlasses,
      @NonNull ProgressBar progressState, @NonNull TextView textAddress,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.buttonConnect = buttonConnect;
    this.buttonDisconnect = buttonDisconnect;
    this.buttonTryAgain = buttonTryAgain;
    this.iconState = iconState;
    this.imageGlasses = imageGlasses;
    this.progressState = progressState;
    this.textAddress = textAddress;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the item root and parent supplies only
    // layout params. If attachToParent is true, parent must be non-null because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.item_glasses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlassesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so leaving early leaves id on the first absent view. If both
    // text_address and text_name are missing, only text_address is reported.
    missingId: {
      id = R.id.button_connect;
      TextView buttonConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnect == null) {
        break missingId;
      }

      id = R.id.button_disconnect;
      TextView buttonDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisconnect == null) {
        break missingId;
      }

      id = R.id.button_try_again;
      TextView buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.icon_state;
      ImageView iconState = ViewBindings.findChildViewById(rootView, id);
      if (iconState == null) {
        break missingId;
      }

      id = R.id.image_glasses;
      LinearLayout imageGlasses = ViewBindings.findChildViewById(rootView, id);
      if (imageGlasses == null) {
        break missingId;
      }

      id = R.id.progress_state;
      ProgressBar progressState = ViewBindings.findChildViewById(rootView, id);
      if (progressState == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemGlassesBinding((ConstraintLayout) rootView, buttonConnect, buttonDisconnect,
          buttonTryAgain, iconState, imageGlasses, progressState, textAddress, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
