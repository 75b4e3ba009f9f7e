/*
 * Binds the layout fragment_pairing_enable_bluetooth to its ConstraintLayout root and three typed
 * fields, a Button and two TextViews. Both inflate overloads end in bind, which fills the fields
 * only after finding each id under the root and otherwise throws with that id's resource name.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class FragmentPairingEnableBluetoothBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a ConstraintLayout, a narrower type than the View
   * the ViewBinding interface declares, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEnable;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageTitle;

  private FragmentPairingEnableBluetoothBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEnable, @NonNull TextView tvMessage, @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.buttonEnable = buttonEnable;
    this.tvMessage = tvMessage;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingEnableBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no LayoutParams from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingEnableBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pairing_enable_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingEnableBluetoothBinding bind(@NonNull View rootView) {
    // On a missing view, 'id' holds the id reported in the exception.
    int id;
    missingId: {
      // The id here is button_enable while the field is buttonEnable; each field name is its id
      // with underscores turned into camel case.
      id = R.id.button_enable;
      Button buttonEnable = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnable == null) {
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

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentPairingEnableBluetoothBinding((ConstraintLayout) rootView, buttonEnable,
          tvMessage, tvMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
