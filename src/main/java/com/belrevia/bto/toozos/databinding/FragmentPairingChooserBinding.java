/*
 * Binds the seven views of the pairing chooser layout, among them a RecyclerView and a nested
 * ConstraintLayout, to typed fields. inflate creates the view tree and passes its root to bind,
 * which can also take a root inflated elsewhere. bind searches below the root for each id in a
 * fixed order and constructs the binding only when all are found; otherwise it throws with the
 * first missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class FragmentPairingChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final Button btnDisconnect;

  @NonNull
  public final ConstraintLayout connectedDevice;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RecyclerView rvFoundMultiDevices;

  @NonNull
  public final TextView tvGlassName;

  @NonNull
  public final TextView tvSerialNumber;

  private FragmentPairingChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddDevice, @NonNull Button btnDisconnect,
      @NonNull ConstraintLayout connectedDevice, @NonNull ImageView imageView3,
      @NonNull RecyclerView rvFoundMultiDevices, @NonNull TextView tvGlassName,
      @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.btnDisconnect = btnDisconnect;
    this.connectedDevice = connectedDevice;
    this.imageView3 = imageView3;
    this.rvFoundMultiDevices = rvFoundMultiDevices;
    this.tvGlassName = tvGlassName;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with no parent, so nothing is attached and no container layout parameters are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so that the inflated root, not the parent, is returned and passed
    // to bind.
    View root = inflater.inflate(R.layout.fragment_pairing_chooser, parent, false);
    if (attachToParent) {
      // Attaching is done here; a null parent with attachToParent set to true throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingChooserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnAddDevice;
      Button btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.btnDisconnect;
      Button btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.connectedDevice;
      // connectedDevice is searched for under the root like any other id, so views nested inside
      // it, such as the glass name and serial number, are still found by their own lookups.
      ConstraintLayout connectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (connectedDevice == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.rvFoundMultiDevices;
      RecyclerView rvFoundMultiDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvFoundMultiDevices == null) {
        break missingId;
      }

      id = R.id.tvGlassName;
      TextView tvGlassName = ViewBindings.findChildViewById(rootView, id);
      if (tvGlassName == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; the outer root must be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new FragmentPairingChooserBinding((ConstraintLayout) rootView, btnAddDevice,
          btnDisconnect, connectedDevice, imageView3, rvFoundMultiDevices, tvGlassName,
          tvSerialNumber);
    }
    // id keeps the value set just before the failed search. If btnAddDevice and btnDisconnect are
    // found but connectedDevice is not, the message ends with the package:type/entry name of
    // R.id.connectedDevice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
