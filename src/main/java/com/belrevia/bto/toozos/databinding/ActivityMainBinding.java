/*
 * Holds typed references to the views of the activity_main layout so callers can reach them
 * without repeated id lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up each of the nineteen required child views by id in a fixed order, then
 * either builds the binding or throws an exception naming the first id it could not find. The root
 * must be a RelativeLayout, because bind casts it. All fields are final and set once by the
 * private constructor, so a binding keeps pointing at the same view objects for its whole life.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView batteryTextView;

  @NonNull
  public final TextView brightnessTextView;

  @NonNull
  public final Button buttonConnect;

  @NonNull
  public final Button buttonPress;

  @NonNull
  public final Button checkStatusOfToozie;

  @NonNull
  public final Button closeApp;

  @NonNull
  public final FrameLayout container1;

  @NonNull
  public final FrameLayout container2;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final ImageView frame2;

  @NonNull
  public final Button glassesStatus;

  @NonNull
  public final Button minusButton;

  @NonNull
  public final Button navigation;

  @NonNull
  public final Button notificationButton;

  @NonNull
  public final Button plusButton;

  @NonNull
  public final TextView status1TextView;

  @NonNull
  public final TextView status2TextView;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final LinearLayout toozies;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView batteryTextView,
      @NonNull TextView brightnessTextView, @NonNull Button buttonConnect,
      @NonNull Button buttonPress, @NonNull Button checkStatusOfToozie, @NonNull Button closeApp,
      @NonNull FrameLayout container1, @NonNull FrameLayout container2, @NonNull ImageView frame,
      @NonNull ImageView frame2, @NonNull Button glassesStatus, @NonNull Button minusButton,
      @NonNull Button navigation, @NonNull Button notificationButton, @NonNull Button plusButton,
      @NonNull TextView status1TextView, @NonNull TextView status2TextView,
      @NonNull LinearLayout statusContainer, @NonNull LinearLayout toozies) {
    this.rootView = rootView;
    this.batteryTextView = batteryTextView;
    this.brightnessTextView = brightnessTextView;
    this.buttonConnect = buttonConnect;
    this.buttonPress = buttonPress;
    this.checkStatusOfToozie = checkStatusOfToozie;
    this.closeApp = closeApp;
    this.container1 = container1;
    this.container2 = container2;
    this.frame = frame;
    this.frame2 = frame2;
    this.glassesStatus = glassesStatus;
    this.minusButton = minusButton;
    this.navigation = navigation;
    this.notificationButton = notificationButton;
    this.plusButton = plusButton;
    this.status1TextView = status1TextView;
    this.status2TextView = status2TextView;
    this.statusContainer = statusContainer;
    this.toozies = toozies;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent but still return the inflated root rather than the parent, which bind needs;
    // attaching, if wanted, is done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent for this call to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the one error path below with id still
    // set to the value that failed. Lookups run in field order, so if battery_text_view and
    // toozies were both missing, only battery_text_view would be reported.
    missingId: {
      id = R.id.battery_text_view;
      // findChildViewById searches the views under rootView and yields null when none has this id.
      TextView batteryTextView = ViewBindings.findChildViewById(rootView, id);
      if (batteryTextView == null) {
        break missingId;
      }

      id = R.id.brightness_text_view;
      TextView brightnessTextView = ViewBindings.findChildViewById(rootView, id);
      if (brightnessTextView == null) {
        break missingId;
      }

      id = R.id.button_connect;
      Button buttonConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnect == null) {
        break missingId;
      }

      id = R.id.button_press;
      Button buttonPress = ViewBindings.findChildViewById(rootView, id);
      if (buttonPress == null) {
        break missingId;
      }

      id = R.id.check_status_of_toozie;
      Button checkStatusOfToozie = ViewBindings.findChildViewById(rootView, id);
      if (checkStatusOfToozie == null) {
        break missingId;
      }

      id = R.id.close_app;
      Button closeApp = ViewBindings.findChildViewById(rootView, id);
      if (closeApp == null) {
        break missingId;
      }

      id = R.id.container1;
      FrameLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      FrameLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frame2;
      ImageView frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = R.id.glasses_status;
      Button glassesStatus = ViewBindings.findChildViewById(rootView, id);
      if (glassesStatus == null) {
        break missingId;
      }

      id = R.id.minus_button;
      Button minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.navigation;
      Button navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.notification_button;
      Button notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.plus_button;
      Button plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.status_1_text_view;
      TextView status1TextView = ViewBindings.findChildViewById(rootView, id);
      if (status1TextView == null) {
        break missingId;
      }

      id = R.id.status_2_text_view;
      TextView status2TextView = ViewBindings.findChildViewById(rootView, id);
      if (status2TextView == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.toozies;
      LinearLayout toozies = ViewBindings.findChildViewById(rootView, id);
      if (toozies == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; binding another view that happens
      // to contain these ids would fail here with a ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, batteryTextView, brightnessTextView,
          buttonConnect, buttonPress, checkStatusOfToozie, closeApp, container1, container2, frame,
          frame2, glassesStatus, minusButton, navigation, notificationButton, plusButton,
          status1TextView, status2TextView, statusContainer, toozies);
    }
    // Reached only through a break, so id holds the missing view's id. Its resource name, e.g.
    // "com.belrevia.bto.toozos:id/toozies", points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the method's @NonNull contract, so callers never
    // need a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
