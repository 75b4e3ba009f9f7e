/*
 * Gives typed, non-null access to the views of the activity_details layout. Either inflate
 * overload inflates the layout and hands its root to bind. bind looks up each required descendant
 * by id, wraps the view at R.id.dialog in its own FactorySettingsDialogBinding, and passes
 * everything to the private constructor, so a binding exists only once every lookup has succeeded.
 * If any lookup returns null, bind throws a NullPointerException naming that id instead of
 * returning a partly filled object. All fields are final and set once, so a binding keeps pointing
 * at the views seen by the bind call that made it.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belrevia.bto.toozos.R;
import com.belrevia.bto.toozos.app.ui.views.deviceToolbar.DeviceConnectionToolbar;

/**
 * Instances come only from the static inflate and bind factories because the constructor is
 * private. getRoot, required by ViewBinding, returns the same ConstraintLayout object that bind
 * was given.
 */
public final class ActivityDetailsBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind stores this same object in content as well, so rootView,
   * content and getRoot() all refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * about, doNotDisturb, factorySettings, firmwareUpdate and help each pair a ConstraintLayout
   * with click icon, image, info and title views sharing the prefix; the settings prefix has
   * image, info and title fields but no container or click icon field.
   */
  @NonNull
  public final ConstraintLayout about;

  @NonNull
  public final ImageView aboutClickIcon;

  @NonNull
  public final ImageView aboutImg;

  @NonNull
  public final TextView aboutInfo;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView autoBrightness;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Not found by id: bind casts the root view itself into this field, so content is the same
   * ConstraintLayout that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * Kept apart from toolbar; each Toolbar field is found by its own id (details_activity_toolbar
   * and toolbar), so the two can be different views.
   */
  @NonNull
  public final Toolbar detailsActivityToolbar;

  /**
   * Declared as DeviceConnectionToolbar, so the view found at R.id.deviceToolbar must be of that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DeviceConnectionToolbar deviceToolbar;

  /**
   * Holds the object returned by FactorySettingsDialogBinding.bind for the view at R.id.dialog,
   * not the View itself.
   */
  @NonNull
  public final FactorySettingsDialogBinding dialog;

  @NonNull
  public final ConstraintLayout doNotDisturb;

  @NonNull
  public final ImageView doNotDisturbClickIcon;

  @NonNull
  public final ImageView doNotDisturbImg;

  @NonNull
  public final TextView doNotDisturbInfo;

  @NonNull
  public final TextView doNotDisturbTitle;

  @NonNull
  public final ConstraintLayout factorySettings;

  @NonNull
  public final ImageView factorySettingsClickIcon;

  @NonNull
  public final ImageView factorySettingsImg;

  @NonNull
  public final TextView factorySettingsInfo;

  @NonNull
  public final TextView factorySettingsTitle;

  @NonNull
  public final ConstraintLayout firmwareUpdate;

  @NonNull
  public final ImageView firmwareUpdateClickIcon;

  @NonNull
  public final ImageView firmwareUpdateImg;

  @NonNull
  public final TextView firmwareUpdateInfo;

  @NonNull
  public final TextView firmwareUpdateTitle;

  @NonNull
  public final ConstraintLayout glassSettings;

  @NonNull
  public final ConstraintLayout help;

  @NonNull
  public final ImageView helpClickIcon;

  @NonNull
  public final ImageView helpImg;

  @NonNull
  public final TextView helpInfo;

  @NonNull
  public final TextView helpTitle;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivSwitchDevice;

  @NonNull
  public final ConstraintLayout layoutGlassDetailsContainer;

  @NonNull
  public final ImageView open;

  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final ImageView settingsImg;

  @NonNull
  public final TextView settingsInfo;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * view3 to view7 are declared as plain View, so bind accepts any view class at these ids without
   * a cast failing; they must still exist.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * Only stores references, because every lookup and null check has already happened in bind. Many
   * neighbouring parameters share a type, so a swapped argument in bind would still compile; the
   * argument list there must follow this parameter order exactly.
   */
  private ActivityDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout about,
      @NonNull ImageView aboutClickIcon, @NonNull ImageView aboutImg, @NonNull TextView aboutInfo,
      @NonNull TextView aboutTitle, @NonNull AppBarLayout appBar, @NonNull ImageView autoBrightness,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout content,
      @NonNull Toolbar detailsActivityToolbar, @NonNull DeviceConnectionToolbar deviceToolbar,
      @NonNull FactorySettingsDialogBinding dialog, @NonNull ConstraintLayout doNotDisturb,
      @NonNull ImageView doNotDisturbClickIcon, @NonNull ImageView doNotDisturbImg,
      @NonNull TextView doNotDisturbInfo, @NonNull TextView doNotDisturbTitle,
      @NonNull ConstraintLayout factorySettings, @NonNull ImageView factorySettingsClickIcon,
      @NonNull ImageView factorySettingsImg, @NonNull TextView factorySettingsInfo,
      @NonNull TextView factorySettingsTitle, @NonNull ConstraintLayout firmwareUpdate,
      @NonNull ImageView firmwareUpdateClickIcon, @NonNull ImageView firmwareUpdateImg,
      @NonNull TextView firmwareUpdateInfo, @NonNull TextView firmwareUpdateTitle,
      @NonNull ConstraintLayout glassSettings, @NonNull ConstraintLayout help,
      @NonNull ImageView helpClickIcon, @NonNull ImageView helpImg, @NonNull TextView helpInfo,
      @NonNull TextView helpTitle, @NonNull ImageView imageView5, @NonNull ImageView ivSwitchDevice,
      @NonNull ConstraintLayout layoutGlassDetailsContainer, @NonNull ImageView open,
      @NonNull SeekBar sbBrightness, @NonNull ImageView settingsImg, @NonNull TextView settingsInfo,
      @NonNull TextView settingsTitle, @NonNull Toolbar toolbar, @NonNull View view3,
      @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7) {
    this.rootView = rootView;
    this.about = about;
    this.aboutClickIcon = aboutClickIcon;
    this.aboutImg = aboutImg;
    this.aboutInfo = aboutInfo;
    this.aboutTitle = aboutTitle;
    this.appBar = appBar;
    this.autoBrightness = autoBrightness;
    this.container = container;
    this.content = content;
    this.detailsActivityToolbar = detailsActivityToolbar;
    this.deviceToolbar = deviceToolbar;
    this.dialog = dialog;
    this.doNotDisturb = doNotDisturb;
    this.doNotDisturbClickIcon = doNotDisturbClickIcon;
    this.doNotDisturbImg = doNotDisturbImg;
    this.doNotDisturbInfo = doNotDisturbInfo;
    this.doNotDisturbTitle = doNotDisturbTitle;
    this.factorySettings = factorySettings;
    this.factorySettingsClickIcon = factorySettingsClickIcon;
    this.factorySettingsImg = factorySettingsImg;
    this.factorySettingsInfo = factorySettingsInfo;
    this.factorySettingsTitle = factorySettingsTitle;
    this.firmwareUpdate = firmwareUpdate;
    this.firmwareUpdateClickIcon = firmwareUpdateClickIcon;
    this.firmwareUpdateImg = firmwareUpdateImg;
    this.firmwareUpdateInfo = firmwareUpdateInfo;
    this.firmwareUpdateTitle = firmwareUpdateTitle;
    this.glassSettings = glassSettings;
    this.help = help;
    this.helpClickIcon = helpClickIcon;
    this.helpImg = helpImg;
    this.helpInfo = helpInfo;
    this.helpTitle = helpTitle;
    this.imageView5 = imageView5;
    this.ivSwitchDevice = ivSwitchDevice;
    this.layoutGlassDetailsContainer = layoutGlassDetailsContainer;
    this.open = open;
    this.sbBrightness = sbBrightness;
    this.settingsImg = settingsImg;
    this.settingsInfo = settingsInfo;
    this.settingsTitle = settingsTitle;
    this.toolbar = toolbar;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
  }

  /**
   * Returns the root given to bind; after inflate this is the freshly inflated layout, whether or
   * not it was added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so there is no container to turn the layout root's layout attributes
   * into LayoutParams; the caller attaches or sizes the root later.
   */
  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent. The parent is still passed so the inflater can build the root's LayoutParams from
    // it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // the root already attached to the parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated activity_details root. The root must be a ConstraintLayout, or
   * the cast into content throws ClassCastException once the lookups before it have succeeded.
   */
  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each step stores the id before searching, so when a break leaves the block, id still names
    // the view that was missing. Only the first missing view in this order is reported; for
    // example, with both help and toolbar absent the error names help, because help is looked up
    // first.
    missingId: {
      id = R.id.about;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its generic result is cast to the declared type on assignment, so a view of another class
      // at this id throws ClassCastException instead of reaching the missing-view error.
      ConstraintLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.about_click_icon;
      ImageView aboutClickIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutClickIcon == null) {
        break missingId;
      }

      id = R.id.about_img;
      ImageView aboutImg = ViewBindings.findChildViewById(rootView, id);
      if (aboutImg == null) {
        break missingId;
      }

      id = R.id.about_info;
      TextView aboutInfo = ViewBindings.findChildViewById(rootView, id);
      if (aboutInfo == null) {
        break missingId;
      }

      id = R.id.about_title;
      TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.auto_brightness;
      ImageView autoBrightness = ViewBindings.findChildViewById(rootView, id);
      if (autoBrightness == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is itself the content view, so it is cast rather than searched for; a child
      // lookup would not match the root. No id is set for this step, so it can never be the one
      // reported as missing.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.details_activity_toolbar;
      Toolbar detailsActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailsActivityToolbar == null) {
        break missingId;
      }

      id = R.id.deviceToolbar;
      DeviceConnectionToolbar deviceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deviceToolbar == null) {
        break missingId;
      }

      id = R.id.dialog;
      // Fetched as a plain View and handed to FactorySettingsDialogBinding.bind, which builds the
      // binding for the views under this id.
      View dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws surfaces before a later
      // missing view in this method could be reported.
      FactorySettingsDialogBinding binding_dialog = FactorySettingsDialogBinding.bind(dialog);

      id = R.id.do_not_disturb;
      ConstraintLayout doNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturb == null) {
        break missingId;
      }

      id = R.id.do_not_disturb_click_icon;
      ImageView doNotDisturbClickIcon = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbClickIcon == null) {
        break missingId;
      }

      id = R.id.do_not_disturb_img;
      ImageView doNotDisturbImg = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbImg == null) {
        break missingId;
      }

      id = R.id.do_not_disturb_info;
      TextView doNotDisturbInfo = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbInfo == null) {
        break missingId;
      }

      id = R.id.do_not_disturb_title;
      TextView doNotDisturbTitle = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbTitle == null) {
        break missingId;
      }

      id = R.id.factory_settings;
      ConstraintLayout factorySettings = ViewBindings.findChildViewById(rootView, id);
      if (factorySettings == null) {
        break missingId;
      }

      id = R.id.factory_settings_click_icon;
      ImageView factorySettingsClickIcon = ViewBindings.findChildViewById(rootView, id);
      if (factorySettingsClickIcon == null) {
        break missingId;
      }

      id = R.id.factory_Settings_img;
      ImageView factorySettingsImg = ViewBindings.findChildViewById(rootView, id);
      if (factorySettingsImg == null) {
        break missingId;
      }

      id = R.id.factory_settings_info;
      TextView factorySettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (factorySettingsInfo == null) {
        break missingId;
      }

      id = R.id.factory_settings_title;
      TextView factorySettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (factorySettingsTitle == null) {
        break missingId;
      }

      id = R.id.firmware_update;
      ConstraintLayout firmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdate == null) {
        break missingId;
      }

      id = R.id.firmware_update_click_icon;
      ImageView firmwareUpdateClickIcon = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateClickIcon == null) {
        break missingId;
      }

      id = R.id.firmware_update_img;
      ImageView firmwareUpdateImg = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateImg == null) {
        break missingId;
      }

      id = R.id.firmware_update_info;
      TextView firmwareUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateInfo == null) {
        break missingId;
      }

      id = R.id.firmware_update_title;
      TextView firmwareUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateTitle == null) {
        break missingId;
      }

      id = R.id.glass_settings;
      ConstraintLayout glassSettings = ViewBindings.findChildViewById(rootView, id);
      if (glassSettings == null) {
        break missingId;
      }

      id = R.id.help;
      ConstraintLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.help_click_icon;
      ImageView helpClickIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpClickIcon == null) {
        break missingId;
      }

      id = R.id.help_img;
      ImageView helpImg = ViewBindings.findChildViewById(rootView, id);
      if (helpImg == null) {
        break missingId;
      }

      id = R.id.help_info;
      TextView helpInfo = ViewBindings.findChildViewById(rootView, id);
      if (helpInfo == null) {
        break missingId;
      }

      id = R.id.help_title;
      TextView helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.ivSwitchDevice;
      ImageView ivSwitchDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchDevice == null) {
        break missingId;
      }

      id = R.id.layout_glass_details_container;
      ConstraintLayout layoutGlassDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlassDetailsContainer == null) {
        break missingId;
      }

      id = R.id.open;
      ImageView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.sbBrightness;
      SeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.settings_img;
      ImageView settingsImg = ViewBindings.findChildViewById(rootView, id);
      if (settingsImg == null) {
        break missingId;
      }

      id = R.id.settings_info;
      TextView settingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingsInfo == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view3;
      // Still required: a null here breaks out to the error like any other lookup, even though any
      // view class is accepted.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again for the private
      // rootView field, so rootView and content hold the same object.
      return new ActivityDetailsBinding((ConstraintLayout) rootView, about, aboutClickIcon,
          aboutImg, aboutInfo, aboutTitle, appBar, autoBrightness, container, content,
          detailsActivityToolbar, deviceToolbar, binding_dialog, doNotDisturb, doNotDisturbClickIcon,
          doNotDisturbImg, doNotDisturbInfo, doNotDisturbTitle, factorySettings,
          factorySettingsClickIcon, factorySettingsImg, factorySettingsInfo, factorySettingsTitle,
          firmwareUpdate, firmwareUpdateClickIcon, firmwareUpdateImg, firmwareUpdateInfo,
          firmwareUpdateTitle, glassSettings, help, helpClickIcon, helpImg, helpInfo, helpTitle,
          imageView5, ivSwitchDevice, layoutGlassDetailsContainer, open, sbBrightness, settingsImg,
          settingsInfo, settingsTitle, toolbar, view3, view4, view5, view6, view7);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a bare number. If the id is unknown to these resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a binding never carries a null field, so callers can use every field
    // without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
