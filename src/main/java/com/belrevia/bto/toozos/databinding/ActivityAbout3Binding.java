/*
 * Gives typed, final references to the views of the activity_about3 layout: an edit field, text
 * labels, image buttons, a container and a toolbar. Callers either use an inflate method, which
 * builds the layout and passes its root to bind, or hand an already inflated root straight to
 * bind. bind finds each required child by id and throws a NullPointerException naming the first
 * one absent. The instance then only returns the references it was given and changes nothing on
 * the views.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class ActivityAbout3Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view bind received, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final EditText editableGlassesName;

  @NonNull
  public final TextView fmVersion;

  @NonNull
  public final TextView glassesName;

  @NonNull
  public final LinearLayout imageView4;

  @NonNull
  public final TextView labelFirmwareVersion;

  @NonNull
  public final TextView labelMacAddress;

  @NonNull
  public final TextView labelOsVersion;

  @NonNull
  public final TextView macAddr;

  @NonNull
  public final TextView osVersion;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the fields are final and never reassigned.
   */
  private ActivityAbout3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView cancelButton,
      @NonNull ImageView confirmButton, @NonNull ImageView editButton,
      @NonNull EditText editableGlassesName, @NonNull TextView fmVersion,
      @NonNull TextView glassesName, @NonNull LinearLayout imageView4,
      @NonNull TextView labelFirmwareVersion, @NonNull TextView labelMacAddress,
      @NonNull TextView labelOsVersion, @NonNull TextView macAddr, @NonNull TextView osVersion,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.editButton = editButton;
    this.editableGlassesName = editableGlassesName;
    this.fmVersion = fmVersion;
    this.glassesName = glassesName;
    this.imageView4 = imageView4;
    this.labelFirmwareVersion = labelFirmwareVersion;
    this.labelMacAddress = labelMacAddress;
    this.labelOsVersion = labelOsVersion;
    this.macAddr = macAddr;
    this.osVersion = osVersion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached
   * anywhere, so the caller places it, for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityAbout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters from
    // the parent and still return the layout's own root; with true it would return the parent, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_about3, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all fourteen children in a fixed order and stops at the first miss, so if both
   * back_button and toolbar are absent the exception names back_button.
   */
  @NonNull
  public static ActivityAbout3Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The block ends in a return, so control only falls past it through a break, with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.back_button;
      ConstraintLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      ImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.editable_glasses_name;
      EditText editableGlassesName = ViewBindings.findChildViewById(rootView, id);
      if (editableGlassesName == null) {
        break missingId;
      }

      id = R.id.fm_version;
      TextView fmVersion = ViewBindings.findChildViewById(rootView, id);
      if (fmVersion == null) {
        break missingId;
      }

      id = R.id.glasses_name;
      TextView glassesName = ViewBindings.findChildViewById(rootView, id);
      if (glassesName == null) {
        break missingId;
      }

      id = R.id.imageView4;
      LinearLayout imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.label_firmware_version;
      TextView labelFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (labelFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.label_mac_address;
      TextView labelMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelMacAddress == null) {
        break missingId;
      }

      id = R.id.label_os_version;
      TextView labelOsVersion = ViewBindings.findChildViewById(rootView, id);
      if (labelOsVersion == null) {
        break missingId;
      }

      id = R.id.mac_addr;
      TextView macAddr = ViewBindings.findChildViewById(rootView, id);
      if (macAddr == null) {
        break missingId;
      }

      id = R.id.os_version;
      TextView osVersion = ViewBindings.findChildViewById(rootView, id);
      if (osVersion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout; any other type throws
      // ClassCastException, but only after all fourteen lookups have succeeded.
      return new ActivityAbout3Binding((ConstraintLayout) rootView, backButton, cancelButton,
          confirmButton, editButton, editableGlassesName, fmVersion, glassesName, imageView4,
          labelFirmwareVersion, labelMacAddress, labelOsVersion, macAddr, osVersion, toolbar);
    }
    // Resources.getResourceName gives the full package:type/entry form, so the message identifies
    // the layout id exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
