/*
 * Binds the item_bluetooth_found_device layout to typed fields: a button, an image, two text views
 * and the ConstraintLayout root. inflate creates the view tree and delegates to bind, which checks
 * each required child by id before constructing the object, so every field is set and final
 * afterward. The root also appears as the frameLayout field, because the root carries that id
 * itself.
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

public final class ItemBluetoothFoundDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnForget;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView tvGlassName;

  @NonNull
  public final TextView tvSerialNumber;

  /**
   * Receives the root twice, once as rootView and once as frameLayout, so both references point at
   * the same view.
   */
  private ItemBluetoothFoundDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnForget, @NonNull ConstraintLayout frameLayout,
      @NonNull ImageView imageView3, @NonNull TextView tvGlassName,
      @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.btnForget = btnForget;
    this.frameLayout = frameLayout;
    this.imageView3 = imageView3;
    this.tvGlassName = tvGlassName;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothFoundDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothFoundDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root is returned; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_bluetooth_found_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothFoundDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, control leaves the block with id set to the missing view, and the code
    // after the block throws. Reaching the return means all four child lookups succeeded.
    missingId: {
      id = R.id.btnForget;
      Button btnForget = ViewBindings.findChildViewById(rootView, id);
      if (btnForget == null) {
        break missingId;
      }

      // There is no lookup here because the id is on the root, which the child search skips. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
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

      return new ItemBluetoothFoundDeviceBinding((ConstraintLayout) rootView, btnForget,
          frameLayout, imageView3, tvGlassName, tvSerialNumber);
    }
    // getResourceName gives the package-qualified name of the id, so the message names the missing
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
