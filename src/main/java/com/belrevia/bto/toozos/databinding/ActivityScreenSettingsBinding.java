/*
 * Gives typed, non-null access to the views of the activity_screen_settings layout, whose root is
 * a ConstraintLayout. Both inflate overloads end in bind, which can also be called directly on an
 * existing tree. bind looks up every required id under the root and either returns a fully filled
 * instance or throws an exception naming the first id it could not find. Five rows are held as
 * nested SettingsItemSpinnerBinding objects rather than raw views, so their inner views are
 * reached through those bindings. All fields are final and set once by the private constructor.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

/**
 * Each public field points at a live view inside getRoot()'s tree, so changes made through a field
 * show up in that tree directly.
 */
public final class ActivityScreenSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object that was passed to bind,
   * narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final SeekBar sbBrightness;

  /**
   * Nested binding for an included spinner row. Its own child views are reached through it, not
   * through fields of this class.
   */
  @NonNull
  public final SettingsItemSpinnerBinding settingsConnectivityWindow;

  @NonNull
  public final Button settingsExpandView;

  @NonNull
  public final SettingsItemSpinnerBinding settingsPowerTimeOutWhileDisconnected;

  @NonNull
  public final SettingsItemSpinnerBinding settingsProximitySensorThreshold;

  @NonNull
  public final SettingsItemSpinnerBinding settingsScreenMirroring;

  @NonNull
  public final SettingsItemSpinnerBinding settingsScreenTimeOff;

  @NonNull
  public final SwitchCompat swAutoBrightness;

  @NonNull
  public final SwitchCompat swImageCorrection;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind with each argument already checked non-null.
   */
  private ActivityScreenSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull SeekBar sbBrightness,
      @NonNull SettingsItemSpinnerBinding settingsConnectivityWindow,
      @NonNull Button settingsExpandView,
      @NonNull SettingsItemSpinnerBinding settingsPowerTimeOutWhileDisconnected,
      @NonNull SettingsItemSpinnerBinding settingsProximitySensorThreshold,
      @NonNull SettingsItemSpinnerBinding settingsScreenMirroring,
      @NonNull SettingsItemSpinnerBinding settingsScreenTimeOff,
      @NonNull SwitchCompat swAutoBrightness, @NonNull SwitchCompat swImageCorrection,
      @NonNull TextView textView18, @NonNull TextView textView19, @NonNull TextView textView25,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.sbBrightness = sbBrightness;
    this.settingsConnectivityWindow = settingsConnectivityWindow;
    this.settingsExpandView = settingsExpandView;
    this.settingsPowerTimeOutWhileDisconnected = settingsPowerTimeOutWhileDisconnected;
    this.settingsProximitySensorThreshold = settingsProximitySensorThreshold;
    this.settingsScreenMirroring = settingsScreenMirroring;
    this.settingsScreenTimeOff = settingsScreenTimeOff;
    this.swAutoBrightness = swAutoBrightness;
    this.swImageCorrection = swImageCorrection;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView25 = textView25;
    this.toolbar = toolbar;
  }

  /**
   * Returns the top view of the bound tree, already typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static ActivityScreenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityScreenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root (true would return parent
    // instead), while parent, if given, still supplies layout params. The view is attached by hand
    // below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_screen_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout. Ids are checked one at a time in a fixed order,
   * and the first missing one ends the search.
   */
  @NonNull
  public static ActivityScreenSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed, and
    // the code after the block turns it into a name.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches below rootView and returns null when no view carries the id,
      // instead of throwing.
      ConstraintLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.sbBrightness;
      SeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.settings_connectivity_window;
      View settingsConnectivityWindow = ViewBindings.findChildViewById(rootView, id);
      if (settingsConnectivityWindow == null) {
        break missingId;
      }
      // The nested binding is made only after its row view is known to exist. If a later lookup
      // fails, this object is simply dropped.
      SettingsItemSpinnerBinding binding_settingsConnectivityWindow = SettingsItemSpinnerBinding.bind(settingsConnectivityWindow);

      id = R.id.settings_expand_view;
      Button settingsExpandView = ViewBindings.findChildViewById(rootView, id);
      if (settingsExpandView == null) {
        break missingId;
      }

      id = R.id.settings_power_time_out_while_disconnected;
      View settingsPowerTimeOutWhileDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (settingsPowerTimeOutWhileDisconnected == null) {
        break missingId;
      }
      SettingsItemSpinnerBinding binding_settingsPowerTimeOutWhileDisconnected = SettingsItemSpinnerBinding.bind(settingsPowerTimeOutWhileDisconnected);

      id = R.id.settings_proximity_sensor_threshold;
      View settingsProximitySensorThreshold = ViewBindings.findChildViewById(rootView, id);
      if (settingsProximitySensorThreshold == null) {
        break missingId;
      }
      SettingsItemSpinnerBinding binding_settingsProximitySensorThreshold = SettingsItemSpinnerBinding.bind(settingsProximitySensorThreshold);

      id = R.id.settings_screen_mirroring;
      View settingsScreenMirroring = ViewBindings.findChildViewById(rootView, id);
      if (settingsScreenMirroring == null) {
        break missingId;
      }
      SettingsItemSpinnerBinding binding_settingsScreenMirroring = SettingsItemSpinnerBinding.bind(settingsScreenMirroring);

      id = R.id.settings_screen_time_off;
      View settingsScreenTimeOff = ViewBindings.findChildViewById(rootView, id);
      if (settingsScreenTimeOff == null) {
        break missingId;
      }
      SettingsItemSpinnerBinding binding_settingsScreenTimeOff = SettingsItemSpinnerBinding.bind(settingsScreenTimeOff);

      id = R.id.sw_auto_brightness;
      SwitchCompat swAutoBrightness = ViewBindings.findChildViewById(rootView, id);
      if (swAutoBrightness == null) {
        break missingId;
      }

      id = R.id.sw_image_correction;
      SwitchCompat swImageCorrection = ViewBindings.findChildViewById(rootView, id);
      if (swImageCorrection == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityScreenSettingsBinding((ConstraintLayout) rootView, backButton, sbBrightness,
          binding_settingsConnectivityWindow, settingsExpandView,
          binding_settingsPowerTimeOutWhileDisconnected, binding_settingsProximitySensorThreshold,
          binding_settingsScreenMirroring, binding_settingsScreenTimeOff, swAutoBrightness,
          swImageCorrection, textView18, textView19, textView25, toolbar);
    }
    // Example: if back_button is found but sbBrightness is not, id holds R.id.sbBrightness here,
    // and the message ends with its full resource name of the form package:id/sbBrightness.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
