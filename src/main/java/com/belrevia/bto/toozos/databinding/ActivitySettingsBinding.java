/*
 * Gives typed, non-null access to the views of the activity_settings layout, rooted in a
 * ConstraintLayout. Construction always runs through bind, either directly or after one of the
 * inflate overloads. bind requires all twenty-nine ids to resolve under the root before the
 * private constructor is called, and a single absent id aborts with an exception naming it. Four
 * rows, bluetoothConnectivityWindowSetting, powerTimeoutSetting, proximitySensorSetting and
 * screenTimeoutSetting, are held as nested SettingsItemSpinnerBinding objects, so their inner
 * views are reached through those bindings. Plain View fields and layout containers are kept
 * alongside the controls.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belrevia.bto.toozos.R;

/**
 * Fields are final and set once by the private constructor. The views they point to stay live
 * parts of getRoot()'s tree, so edits made through them change what that tree shows.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to ConstraintLayout, and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView appsRecycler;

  @NonNull
  public final ConstraintLayout appsRecyclerContainer;

  /**
   * Nested binding for an included spinner row. Its child views belong to it rather than to this
   * class.
   */
  @NonNull
  public final SettingsItemSpinnerBinding bluetoothConnectivityWindowSetting;

  @NonNull
  public final Button btnScreenMirrorType;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView editableGlassNameIndicator;

  @NonNull
  public final TextView glassDisplayName;

  @NonNull
  public final ConstraintLayout glassDisplayNameContain;

  @NonNull
  public final EditText glassNameInput;

  @NonNull
  public final TextView glassScreenSectionTitle;

  @NonNull
  public final ConstraintLayout imageCorrectionContainer;

  @NonNull
  public final Spinner mirrorTypeSpinner;

  @NonNull
  public final SettingsItemSpinnerBinding powerTimeoutSetting;

  @NonNull
  public final SettingsItemSpinnerBinding proximitySensorSetting;

  @NonNull
  public final SettingsItemSpinnerBinding screenTimeoutSetting;

  /**
   * Bound from settings_toolbar, an id separate from the toolbar field below. Both must exist in
   * the tree, or bind throws.
   */
  @NonNull
  public final Toolbar settingsToolbar;

  @NonNull
  public final LinearLayout softwareInfoContainer;

  @NonNull
  public final Switch swAppsEnabled;

  @NonNull
  public final Switch swImageCorrectionEnabled;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvImageCorrection;

  @NonNull
  public final TextView tvImageCorrectionTitle;

  @NonNull
  public final TextView tvScreenMirroring;

  /**
   * Typed only as View, so callers get the base View API and can reach nothing more specific
   * without a cast.
   */
  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  /**
   * Private, so every instance comes from bind with all thirty arguments, the root included,
   * already checked non-null.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView appsRecycler, @NonNull ConstraintLayout appsRecyclerContainer,
      @NonNull SettingsItemSpinnerBinding bluetoothConnectivityWindowSetting,
      @NonNull Button btnScreenMirrorType, @NonNull ConstraintLayout container,
      @NonNull ImageView editableGlassNameIndicator, @NonNull TextView glassDisplayName,
      @NonNull ConstraintLayout glassDisplayNameContain, @NonNull EditText glassNameInput,
      @NonNull TextView glassScreenSectionTitle,
      @NonNull ConstraintLayout imageCorrectionContainer, @NonNull Spinner mirrorTypeSpinner,
      @NonNull SettingsItemSpinnerBinding powerTimeoutSetting,
      @NonNull SettingsItemSpinnerBinding proximitySensorSetting,
      @NonNull SettingsItemSpinnerBinding screenTimeoutSetting,
      @NonNull Toolbar settingsToolbar, @NonNull LinearLayout softwareInfoContainer,
      @NonNull Switch swAppsEnabled, @NonNull Switch swImageCorrectionEnabled,
      @NonNull TextView textView, @NonNull TextView textView9, @NonNull Toolbar toolbar,
      @NonNull TextView tvImageCorrection, @NonNull TextView tvImageCorrectionTitle,
      @NonNull TextView tvScreenMirroring, @NonNull View view13, @NonNull View view14,
      @NonNull View view15) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appsRecycler = appsRecycler;
    this.appsRecyclerContainer = appsRecyclerContainer;
    this.bluetoothConnectivityWindowSetting = bluetoothConnectivityWindowSetting;
    this.btnScreenMirrorType = btnScreenMirrorType;
    this.container = container;
    this.editableGlassNameIndicator = editableGlassNameIndicator;
    this.glassDisplayName = glassDisplayName;
    this.glassDisplayNameContain = glassDisplayNameContain;
    this.glassNameInput = glassNameInput;
    this.glassScreenSectionTitle = glassScreenSectionTitle;
    this.imageCorrectionContainer = imageCorrectionContainer;
    this.mirrorTypeSpinner = mirrorTypeSpinner;
    this.powerTimeoutSetting = powerTimeoutSetting;
    this.proximitySensorSetting = proximitySensorSetting;
    this.screenTimeoutSetting = screenTimeoutSetting;
    this.settingsToolbar = settingsToolbar;
    this.softwareInfoContainer = softwareInfoContainer;
    this.swAppsEnabled = swAppsEnabled;
    this.swImageCorrectionEnabled = swImageCorrectionEnabled;
    this.textView = textView;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.tvImageCorrection = tvImageCorrection;
    this.tvImageCorrectionTitle = tvImageCorrectionTitle;
    this.tvScreenMirroring = tvScreenMirroring;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
  }

  /**
   * Returns the top view of the bound tree as a ConstraintLayout, the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root itself instead of parent.
    // parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching happens by hand so that bind still sees the layout root. A true flag with a null
    // parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids one at a time in a fixed order and stops at the first missing one. When
   * several are absent, only the earliest in this order is reported.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup lives inside this labeled block. A break skips the final return and lands on
    // the error code below, with id still set to the failed lookup.
    missingId: {
      id = R.id.appBar;
      // findChildViewById returns null when nothing under rootView carries the id. Each null check
      // below turns that into a break out of the block.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.apps_recycler;
      RecyclerView appsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (appsRecycler == null) {
        break missingId;
      }

      id = R.id.apps_recycler_container;
      ConstraintLayout appsRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (appsRecyclerContainer == null) {
        break missingId;
      }

      id = R.id.bluetooth_connectivity_window_setting;
      View bluetoothConnectivityWindowSetting = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothConnectivityWindowSetting == null) {
        break missingId;
      }
      // Built right after its row view is found. If any later lookup fails, this nested binding is
      // discarded along with the rest.
      SettingsItemSpinnerBinding binding_bluetoothConnectivityWindowSetting = SettingsItemSpinnerBinding.bind(bluetoothConnectivityWindowSetting);

      id = R.id.btnScreenMirrorType;
      Button btnScreenMirrorType = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenMirrorType == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.editable_glass_name_indicator;
      ImageView editableGlassNameIndicator = ViewBindings.findChildViewById(rootView, id);
      if (editableGlassNameIndicator == null) {
        break missingId;
      }

      id = R.id.glass_display_name;
      TextView glassDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (glassDisplayName == null) {
        break missingId;
      }

      id = R.id.glass_display_name_contain;
      ConstraintLayout glassDisplayNameContain = ViewBindings.findChildViewById(rootView, id);
      if (glassDisplayNameContain == null) {
        break missingId;
      }

      id = R.id.glass_name_input;
      EditText glassNameInput = ViewBindings.findChildViewById(rootView, id);
      if (glassNameInput == null) {
        break missingId;
      }

      id = R.id.glass_screen_section_title;
      TextView glassScreenSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (glassScreenSectionTitle == null) {
        break missingId;
      }

      id = R.id.image_correction_container;
      ConstraintLayout imageCorrectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageCorrectionContainer == null) {
        break missingId;
      }

      id = R.id.mirrorTypeSpinner;
      Spinner mirrorTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mirrorTypeSpinner == null) {
        break missingId;
      }

      id = R.id.power_timeout_setting;
      View powerTimeoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (powerTimeoutSetting == null) {
        break missingId;
      }
      SettingsItemSpinnerBinding binding_powerTimeoutSetting = SettingsItemSpinnerBinding.bind(powerTimeoutSetting);

      id = R.id.proximity_sensor_setting;
      View proximitySensorSetting = ViewBindings.findChildViewById(rootView, id);
      if (proximitySensorSetting == null) {
        break missingId;
      }
      SettingsItemSpinnerBinding binding_proximitySensorSetting = SettingsItemSpinnerBinding.bind(proximitySensorSetting);

      id = R.id.screen_timeout_setting;
      View screenTimeoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (screenTimeoutSetting == null) {
        break missingId;
      }
      SettingsItemSpinnerBinding binding_screenTimeoutSetting = SettingsItemSpinnerBinding.bind(screenTimeoutSetting);

      id = R.id.settings_toolbar;
      Toolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }

      id = R.id.software_info_container;
      LinearLayout softwareInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (softwareInfoContainer == null) {
        break missingId;
      }

      id = R.id.swAppsEnabled;
      // The generic lookup result is assigned to android.widget.Switch, so a view of another type
      // at this id throws ClassCastException here instead of breaking out of the block.
      Switch swAppsEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swAppsEnabled == null) {
        break missingId;
      }

      id = R.id.swImageCorrectionEnabled;
      Switch swImageCorrectionEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swImageCorrectionEnabled == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Looked up separately from settings_toolbar. Each id needs its own view, and both lookups
      // must succeed.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_image_correction;
      TextView tvImageCorrection = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCorrection == null) {
        break missingId;
      }

      id = R.id.tv_image_correction_title;
      TextView tvImageCorrectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCorrectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_screen_mirroring;
      TextView tvScreenMirroring = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenMirroring == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      // Only reached when all lookups succeeded. The cast throws ClassCastException if the root is
      // not a ConstraintLayout, so bind must be given the layout's own root, not a parent that
      // holds it.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, appBar, appsRecycler,
          appsRecyclerContainer, binding_bluetoothConnectivityWindowSetting, btnScreenMirrorType,
          container, editableGlassNameIndicator, glassDisplayName, glassDisplayNameContain,
          glassNameInput, glassScreenSectionTitle, imageCorrectionContainer, mirrorTypeSpinner,
          binding_powerTimeoutSetting, binding_proximitySensorSetting,
          binding_screenTimeoutSetting, settingsToolbar, softwareInfoContainer, swAppsEnabled,
          swImageCorrectionEnabled, textView, textView9, toolbar, tvImageCorrection,
          tvImageCorrectionTitle, tvScreenMirroring, view13, view14, view15);
    }
    // Example: if appBar and apps_recycler are present but apps_recycler_container is not, id was
    // last set to R.id.apps_recycler_container. The thrown message names that id, and none of the
    // later views are checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means bind never hands back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
