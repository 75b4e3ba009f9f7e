/*
 * Binds the seven child views of the activity_experimental layout, rooted in a ConstraintLayout,
 * to public final fields; among them are two radio buttons, their radio group and a progress bar.
 * The inflate methods inflate the layout and delegate to bind. bind fetches each view by id in
 * field order and either builds the binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class ActivityExperimentalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final RadioButton btnBle;

  @NonNull
  public final RadioButton btnBluetoothClassic;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvExperimentalSettingsExplanation;

  /**
   * Reached only from bind, after every argument has been checked for null; it just stores the
   * references.
   */
  private ActivityExperimentalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull RadioButton btnBle,
      @NonNull RadioButton btnBluetoothClassic, @NonNull ProgressBar progress,
      @NonNull RadioGroup radioGroup, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvExperimentalSettingsExplanation) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnBle = btnBle;
    this.btnBluetoothClassic = btnBluetoothClassic;
    this.progress = progress;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
    this.tvExperimentalSettingsExplanation = tvExperimentalSettingsExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExperimentalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExperimentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; when true, the root is added by hand below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_experimental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExperimentalBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block, which skips the return and leads to the exception
    // with id set to that view's resource id.
    missingId: {
      id = R.id.back_button;
      ConstraintLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Both radio buttons are looked up under the root independently of radioGroup, so bind does
      // not check that they sit inside that group.
      id = R.id.btn_ble;
      RadioButton btnBle = ViewBindings.findChildViewById(rootView, id);
      if (btnBle == null) {
        break missingId;
      }

      id = R.id.btn_bluetooth_classic;
      RadioButton btnBluetoothClassic = ViewBindings.findChildViewById(rootView, id);
      if (btnBluetoothClassic == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_experimental_settings_explanation;
      AppCompatTextView tvExperimentalSettingsExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExperimentalSettingsExplanation == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root must be a ConstraintLayout for
      // this cast to succeed.
      return new ActivityExperimentalBinding((ConstraintLayout) rootView, backButton, btnBle,
          btnBluetoothClassic, progress, radioGroup, toolbar, tvExperimentalSettingsExplanation);
    }
    // Builds the error text from the full resource name of the first missing id, so a binding is
    // never returned partly filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
