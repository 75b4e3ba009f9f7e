/*
 * Gives typed, ready-made references to the views of the activity_help layout, so callers reach
 * each child without their own ID lookups. An instance comes from inflate, which inflates the
 * layout and passes its root to bind, or from bind alone on a view that is already inflated. bind
 * looks up all 44 required children under that root and feeds them, with the root, to the private
 * constructor. The result is all or nothing: either every reference is set, or bind throws before
 * any object is built.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belrevia.bto.toozos.R;

/**
 * Implements ViewBinding, so getRoot exposes the top view that the owner hands to the screen,
 * while the public final fields give direct typed access to the children. The fields are set once
 * in the constructor, and the annotations declare them non-null; bind only reaches the constructor
 * after a non-null lookup for each one.
 */
public final class ActivityHelpBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to ConstraintLayout; it is private and reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView configureImg;

  @NonNull
  public final TextView connectToPhone;

  @NonNull
  public final ConstraintLayout connectToPhoneContainer;

  @NonNull
  public final ConstraintLayout contactContainer;

  @NonNull
  public final View contactContainerLine;

  @NonNull
  public final TextView contactMail;

  @NonNull
  public final TextView contactMail15;

  @NonNull
  public final TextView contactMail151;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final TextView contactSupport;

  @NonNull
  public final ConstraintLayout contactSupportContainter;

  @NonNull
  public final TextView contacts;

  @NonNull
  public final View contactsLine;

  @NonNull
  public final View contactsLine1;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout expandableConfigure;

  @NonNull
  public final ConstraintLayout expandableHoTo;

  @NonNull
  public final TextView faq;

  @NonNull
  public final ImageView getAppsImg;

  /**
   * One of two Toolbar fields; each comes from its own ID lookup, and the layout must contain
   * both.
   */
  @NonNull
  public final Toolbar helpActivityToolbar;

  @NonNull
  public final TextView howToConfigure;

  @NonNull
  public final ConstraintLayout howToConfigureContainer;

  @NonNull
  public final TextView howToGetApps;

  @NonNull
  public final ConstraintLayout howToGetAppsContainer;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  @NonNull
  public final View lineX;

  @NonNull
  public final View linex1;

  @NonNull
  public final View linex2;

  @NonNull
  public final ConstraintLayout mail;

  @NonNull
  public final ConstraintLayout mobileNumber;

  @NonNull
  public final ConstraintLayout moreContainer;

  @NonNull
  public final TextView resetGlass;

  @NonNull
  public final ConstraintLayout resetGlassContainer;

  @NonNull
  public final ImageView settingsImg;

  @NonNull
  public final ConstraintLayout softwareInfoContainer;

  @NonNull
  public final TextView supportStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tutorials;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private, so a caller can only get an instance through bind, directly or through inflate. The
   * parameters follow the field order, and each argument is a view bind has already found.
   */
  private ActivityHelpBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView configureImg, @NonNull TextView connectToPhone,
      @NonNull ConstraintLayout connectToPhoneContainer, @NonNull ConstraintLayout contactContainer,
      @NonNull View contactContainerLine, @NonNull TextView contactMail,
      @NonNull TextView contactMail15, @NonNull TextView contactMail151,
      @NonNull TextView contactNumber, @NonNull TextView contactSupport,
      @NonNull ConstraintLayout contactSupportContainter, @NonNull TextView contacts,
      @NonNull View contactsLine, @NonNull View contactsLine1, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout expandableConfigure, @NonNull ConstraintLayout expandableHoTo,
      @NonNull TextView faq, @NonNull ImageView getAppsImg, @NonNull Toolbar helpActivityToolbar,
      @NonNull TextView howToConfigure, @NonNull ConstraintLayout howToConfigureContainer,
      @NonNull TextView howToGetApps, @NonNull ConstraintLayout howToGetAppsContainer,
      @NonNull ImageView imageView3, @NonNull View line7, @NonNull View line8, @NonNull View line9,
      @NonNull View lineX, @NonNull View linex1, @NonNull View linex2, @NonNull ConstraintLayout mail,
      @NonNull ConstraintLayout mobileNumber, @NonNull ConstraintLayout moreContainer,
      @NonNull TextView resetGlass, @NonNull ConstraintLayout resetGlassContainer,
      @NonNull ImageView settingsImg, @NonNull ConstraintLayout softwareInfoContainer,
      @NonNull TextView supportStatus, @NonNull Toolbar toolbar, @NonNull TextView tutorials,
      @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.configureImg = configureImg;
    this.connectToPhone = connectToPhone;
    this.connectToPhoneContainer = connectToPhoneContainer;
    this.contactContainer = contactContainer;
    this.contactContainerLine = contactContainerLine;
    this.contactMail = contactMail;
    this.contactMail15 = contactMail15;
    this.contactMail151 = contactMail151;
    this.contactNumber = contactNumber;
    this.contactSupport = contactSupport;
    this.contactSupportContainter = contactSupportContainter;
    this.contacts = contacts;
    this.contactsLine = contactsLine;
    this.contactsLine1 = contactsLine1;
    this.container = container;
    this.expandableConfigure = expandableConfigure;
    this.expandableHoTo = expandableHoTo;
    this.faq = faq;
    this.getAppsImg = getAppsImg;
    this.helpActivityToolbar = helpActivityToolbar;
    this.howToConfigure = howToConfigure;
    this.howToConfigureContainer = howToConfigureContainer;
    this.howToGetApps = howToGetApps;
    this.howToGetAppsContainer = howToGetAppsContainer;
    this.imageView3 = imageView3;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.lineX = lineX;
    this.linex1 = linex1;
    this.linex2 = linex2;
    this.mail = mail;
    this.mobileNumber = mobileNumber;
    this.moreContainer = moreContainer;
    this.resetGlass = resetGlass;
    this.resetGlassContainer = resetGlassContainer;
    this.settingsImg = settingsImg;
    this.softwareInfoContainer = softwareInfoContainer;
    this.supportStatus = supportStatus;
    this.toolbar = toolbar;
    this.tutorials = tutorials;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * Returns the same object on every call, with the narrower ConstraintLayout type instead of
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The new root is left unattached, and because no parent is
   * given, the inflater does not build layout params from the root element's layout attributes.
   */
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it gets the addView call. The
   * parent is passed to the inflater even when nothing is attached, so the root still gets layout
   * params that fit that parent.
   */
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false instead of attachToParent. With true, the inflater would return the parent
    // rather than the layout's own root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    // Attaching happens here, after inflation and before the lookups. So even if bind later throws
    // on a missing child, the root has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path through inflate ends in bind, so the same check for missing children applies
    // whether the caller inflates here or elsewhere.
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated activity_help layout. If it is not a
   * ConstraintLayout, the cast at the end throws ClassCastException. If any required ID has no
   * view beneath it, bind throws NullPointerException and builds no object.
   */
  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and is reported by its ID.
    int id;
    // A labeled block rather than a loop. Each failed check breaks straight to the code after the
    // block, and id still holds the ID that failed, ready for the error message.
    missingId: {
      id = R.id.appBar;
      // findChildViewById gives null when no descendant has the ID. Its return type is generic, so
      // assigning a view of the wrong class to this typed local fails with ClassCastException
      // rather than null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.configure_img;
      ImageView configureImg = ViewBindings.findChildViewById(rootView, id);
      if (configureImg == null) {
        break missingId;
      }

      id = R.id.connect_to_phone;
      TextView connectToPhone = ViewBindings.findChildViewById(rootView, id);
      if (connectToPhone == null) {
        break missingId;
      }

      id = R.id.connect_to_phone_container;
      ConstraintLayout connectToPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectToPhoneContainer == null) {
        break missingId;
      }

      id = R.id.contact_container;
      ConstraintLayout contactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.contact_container_line;
      View contactContainerLine = ViewBindings.findChildViewById(rootView, id);
      if (contactContainerLine == null) {
        break missingId;
      }

      id = R.id.contact_mail;
      TextView contactMail = ViewBindings.findChildViewById(rootView, id);
      if (contactMail == null) {
        break missingId;
      }

      // The checks run in a fixed order, and only the first missing view is reported. For example,
      // if both contact_mail15 and line7 are missing, the message names contact_mail15, because it
      // is checked earlier.
      id = R.id.contact_mail15;
      TextView contactMail15 = ViewBindings.findChildViewById(rootView, id);
      if (contactMail15 == null) {
        break missingId;
      }

      id = R.id.contact_mail151;
      TextView contactMail151 = ViewBindings.findChildViewById(rootView, id);
      if (contactMail151 == null) {
        break missingId;
      }

      id = R.id.contact_number;
      TextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.contact_support;
      TextView contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.contact_support_containter;
      ConstraintLayout contactSupportContainter = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportContainter == null) {
        break missingId;
      }

      id = R.id.contacts;
      TextView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.contacts_line;
      View contactsLine = ViewBindings.findChildViewById(rootView, id);
      if (contactsLine == null) {
        break missingId;
      }

      id = R.id.contacts_line1;
      View contactsLine1 = ViewBindings.findChildViewById(rootView, id);
      if (contactsLine1 == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.expandable_configure;
      ConstraintLayout expandableConfigure = ViewBindings.findChildViewById(rootView, id);
      if (expandableConfigure == null) {
        break missingId;
      }

      id = R.id.expandable_ho_to;
      ConstraintLayout expandableHoTo = ViewBindings.findChildViewById(rootView, id);
      if (expandableHoTo == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.get_apps_img;
      ImageView getAppsImg = ViewBindings.findChildViewById(rootView, id);
      if (getAppsImg == null) {
        break missingId;
      }

      // Checked separately from R.id.toolbar below. If both ids are missing, this one is reported
      // first.
      id = R.id.help_activity_toolbar;
      Toolbar helpActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (helpActivityToolbar == null) {
        break missingId;
      }

      id = R.id.how_to_configure;
      TextView howToConfigure = ViewBindings.findChildViewById(rootView, id);
      if (howToConfigure == null) {
        break missingId;
      }

      id = R.id.how_to_configure_container;
      ConstraintLayout howToConfigureContainer = ViewBindings.findChildViewById(rootView, id);
      if (howToConfigureContainer == null) {
        break missingId;
      }

      id = R.id.how_to_get_apps;
      TextView howToGetApps = ViewBindings.findChildViewById(rootView, id);
      if (howToGetApps == null) {
        break missingId;
      }

      id = R.id.how_to_get_apps_container;
      ConstraintLayout howToGetAppsContainer = ViewBindings.findChildViewById(rootView, id);
      if (howToGetAppsContainer == null) {
        break missingId;
      }

      // Each lookup writes to id before it calls findChildViewById. That order is what makes the
      // error name correct: if this check breaks, id already holds R.id.imageView3.
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.lineX;
      View lineX = ViewBindings.findChildViewById(rootView, id);
      if (lineX == null) {
        break missingId;
      }

      id = R.id.linex1;
      View linex1 = ViewBindings.findChildViewById(rootView, id);
      if (linex1 == null) {
        break missingId;
      }

      id = R.id.linex2;
      View linex2 = ViewBindings.findChildViewById(rootView, id);
      if (linex2 == null) {
        break missingId;
      }

      id = R.id.mail;
      ConstraintLayout mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      ConstraintLayout mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.more_container;
      ConstraintLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.reset_glass;
      TextView resetGlass = ViewBindings.findChildViewById(rootView, id);
      if (resetGlass == null) {
        break missingId;
      }

      id = R.id.reset_glass_container;
      ConstraintLayout resetGlassContainer = ViewBindings.findChildViewById(rootView, id);
      if (resetGlassContainer == null) {
        break missingId;
      }

      id = R.id.settings_img;
      ImageView settingsImg = ViewBindings.findChildViewById(rootView, id);
      if (settingsImg == null) {
        break missingId;
      }

      id = R.id.software_info_container;
      ConstraintLayout softwareInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (softwareInfoContainer == null) {
        break missingId;
      }

      id = R.id.support_status;
      TextView supportStatus = ViewBindings.findChildViewById(rootView, id);
      if (supportStatus == null) {
        break missingId;
      }

      // The second Toolbar. Its failure is reported only when every earlier lookup has succeeded.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tutorials;
      TextView tutorials = ViewBindings.findChildViewById(rootView, id);
      if (tutorials == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The last check. Getting past it means all 44 locals are non-null, so the constructor call
      // below has no null argument.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The only return in bind. The cast to ConstraintLayout runs only after every child lookup
      // has succeeded, so a root of the wrong type throws here and not during the lookups.
      return new ActivityHelpBinding((ConstraintLayout) rootView, appBar, configureImg,
          connectToPhone, connectToPhoneContainer, contactContainer, contactContainerLine,
          contactMail, contactMail15, contactMail151, contactNumber, contactSupport,
          contactSupportContainter, contacts, contactsLine, contactsLine1, container,
          expandableConfigure, expandableHoTo, faq, getAppsImg, helpActivityToolbar,
          howToConfigure, howToConfigureContainer, howToGetApps, howToGetAppsContainer, imageView3,
          line7, line8, line9, lineX, linex1, linex2, mail, mobileNumber, moreContainer, resetGlass,
          resetGlassContainer, settingsImg, softwareInfoContainer, supportStatus, toolbar, tutorials,
          view, view2);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName turns the
    // int back into the package:type/entry form, so a missing reset_glass gives a name that ends
    // in id/reset_glass.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception shows the readable resource name instead of the raw integer, so the missing
    // view can be found in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
