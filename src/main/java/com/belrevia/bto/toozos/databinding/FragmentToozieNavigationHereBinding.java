/*
 * Holds typed references to the views of a fragment layout whose root is a RelativeLayout: linear
 * and frame containers, text views, image buttons, image views, a CustomViewPager, a
 * NavigationErrorLayout and a toolbar frame. Both inflate methods end in bind, which checks 24
 * child IDs one after another, reuses the root itself as navigationRoot, and passes 26 views, the
 * root counted twice, to the private constructor. Any ID not found stops bind at that point and is
 * reported by resource name in a NullPointerException, so every public field of a built instance
 * is non-null.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;
import com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews.CustomViewPager;
import com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews.NavigationErrorLayout;

public final class FragmentToozieNavigationHereBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as navigationRoot, since bind passes the cast root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final FrameLayout changeRouteView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final FrameLayout closeNavigationInstructionsInfromation;

  @NonNull
  public final FrameLayout destinationInformationContainer;

  @NonNull
  public final TextView destinationInformationTitle;

  @NonNull
  public final ImageButton ibDismissCurrentDestination;

  @NonNull
  public final ImageButton ibMyLocation;

  @NonNull
  public final AppCompatImageView minimizeImageView;

  @NonNull
  public final FrameLayout myLocationContainer;

  @NonNull
  public final LinearLayout navigationDestinationInformationContainer;

  @NonNull
  public final TextView navigationDestinationInformationTitle;

  @NonNull
  public final NavigationErrorLayout navigationErrorLayout;

  @NonNull
  public final LinearLayout navigationInstructionsContainer;

  @NonNull
  public final AppCompatImageView navigationInstructionsIconImageView;

  @NonNull
  public final TextView navigationInstructionsSubtitleTextView;

  @NonNull
  public final TextView navigationInstructionsTitleTextView;

  /**
   * Not looked up among the children: bind assigns the root view itself here, so this field and
   * getRoot() return one object.
   */
  @NonNull
  public final RelativeLayout navigationRoot;

  @NonNull
  public final TextView previousDestinationInformationTextView;

  @NonNull
  public final LinearLayout reCenterButton;

  @NonNull
  public final FrameLayout routingOptionsContainer;

  @NonNull
  public final CustomViewPager routingOptionsViewPager;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView stopNavigationButton;

  @NonNull
  public final FrameLayout toolbarFrame;

  /**
   * Private, so instances come only from bind; the 26 parameters are assigned one to one to the
   * fields below, and their order must match the argument order of the call at the end of bind.
   */
  private FragmentToozieNavigationHereBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull FrameLayout changeRouteView,
      @NonNull AppCompatImageView closeImageView,
      @NonNull FrameLayout closeNavigationInstructionsInfromation,
      @NonNull FrameLayout destinationInformationContainer,
      @NonNull TextView destinationInformationTitle, @NonNull ImageButton ibDismissCurrentDestination,
      @NonNull ImageButton ibMyLocation, @NonNull AppCompatImageView minimizeImageView,
      @NonNull FrameLayout myLocationContainer,
      @NonNull LinearLayout navigationDestinationInformationContainer,
      @NonNull TextView navigationDestinationInformationTitle,
      @NonNull NavigationErrorLayout navigationErrorLayout,
      @NonNull LinearLayout navigationInstructionsContainer,
      @NonNull AppCompatImageView navigationInstructionsIconImageView,
      @NonNull TextView navigationInstructionsSubtitleTextView,
      @NonNull TextView navigationInstructionsTitleTextView,
      @NonNull RelativeLayout navigationRoot,
      @NonNull TextView previousDestinationInformationTextView,
      @NonNull LinearLayout reCenterButton, @NonNull FrameLayout routingOptionsContainer,
      @NonNull CustomViewPager routingOptionsViewPager, @NonNull LinearLayout searchView,
      @NonNull TextView stopNavigationButton, @NonNull FrameLayout toolbarFrame) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.changeRouteView = changeRouteView;
    this.closeImageView = closeImageView;
    this.closeNavigationInstructionsInfromation = closeNavigationInstructionsInfromation;
    this.destinationInformationContainer = destinationInformationContainer;
    this.destinationInformationTitle = destinationInformationTitle;
    this.ibDismissCurrentDestination = ibDismissCurrentDestination;
    this.ibMyLocation = ibMyLocation;
    this.minimizeImageView = minimizeImageView;
    this.myLocationContainer = myLocationContainer;
    this.navigationDestinationInformationContainer = navigationDestinationInformationContainer;
    this.navigationDestinationInformationTitle = navigationDestinationInformationTitle;
    this.navigationErrorLayout = navigationErrorLayout;
    this.navigationInstructionsContainer = navigationInstructionsContainer;
    this.navigationInstructionsIconImageView = navigationInstructionsIconImageView;
    this.navigationInstructionsSubtitleTextView = navigationInstructionsSubtitleTextView;
    this.navigationInstructionsTitleTextView = navigationInstructionsTitleTextView;
    this.navigationRoot = navigationRoot;
    this.previousDestinationInformationTextView = previousDestinationInformationTextView;
    this.reCenterButton = reCenterButton;
    this.routingOptionsContainer = routingOptionsContainer;
    this.routingOptionsViewPager = routingOptionsViewPager;
    this.searchView = searchView;
    this.stopNavigationButton = stopNavigationButton;
    this.toolbarFrame = toolbarFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed as the first constructor argument, typed narrower than
    // View so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentToozieNavigationHereBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied to the root and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToozieNavigationHereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: the parent only supplies layout params here, and
    // the root is attached by addView next. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_toozie_navigation_here, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToozieNavigationHereBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, read after the labeled block to name the view that
    // was not found.
    int id;
    // Every lookup below follows one pattern: set id, search the root's descendants, break on
    // null. The order therefore decides which ID is reported when several are absent; e.g. with
    // both bottomContainer and toolbarFrame absent, only bottomContainer is named.
    missingId: {
      id = R.id.bottomContainer;
      // findChildViewById returns null when nothing under the root has this ID; that null check,
      // not an exception, sends control to the error path after the block.
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.changeRouteView;
      FrameLayout changeRouteView = ViewBindings.findChildViewById(rootView, id);
      if (changeRouteView == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.closeNavigationInstructionsInfromation;
      FrameLayout closeNavigationInstructionsInfromation = ViewBindings.findChildViewById(rootView, id);
      if (closeNavigationInstructionsInfromation == null) {
        break missingId;
      }

      id = R.id.destinationInformationContainer;
      FrameLayout destinationInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (destinationInformationContainer == null) {
        break missingId;
      }

      id = R.id.destinationInformationTitle;
      TextView destinationInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (destinationInformationTitle == null) {
        break missingId;
      }

      id = R.id.ibDismissCurrentDestination;
      ImageButton ibDismissCurrentDestination = ViewBindings.findChildViewById(rootView, id);
      if (ibDismissCurrentDestination == null) {
        break missingId;
      }

      id = R.id.ibMyLocation;
      ImageButton ibMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ibMyLocation == null) {
        break missingId;
      }

      id = R.id.minimize_image_view;
      AppCompatImageView minimizeImageView = ViewBindings.findChildViewById(rootView, id);
      if (minimizeImageView == null) {
        break missingId;
      }

      id = R.id.myLocationContainer;
      FrameLayout myLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (myLocationContainer == null) {
        break missingId;
      }

      id = R.id.navigationDestinationInformationContainer;
      LinearLayout navigationDestinationInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationDestinationInformationContainer == null) {
        break missingId;
      }

      id = R.id.navigationDestinationInformationTitle;
      TextView navigationDestinationInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationDestinationInformationTitle == null) {
        break missingId;
      }

      // The lookup result is taken as the declared class of the local, so a view of a different
      // class under this ID throws ClassCastException here instead of reaching the missing-ID
      // message; the same holds for CustomViewPager below.
      id = R.id.navigationErrorLayout;
      NavigationErrorLayout navigationErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationErrorLayout == null) {
        break missingId;
      }

      id = R.id.navigationInstructionsContainer;
      LinearLayout navigationInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.navigationInstructionsIconImageView;
      AppCompatImageView navigationInstructionsIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (navigationInstructionsIconImageView == null) {
        break missingId;
      }

      id = R.id.navigationInstructionsSubtitleTextView;
      TextView navigationInstructionsSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (navigationInstructionsSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.navigationInstructionsTitleTextView;
      TextView navigationInstructionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (navigationInstructionsTitleTextView == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is cast directly, so a root that is not a
      // RelativeLayout throws ClassCastException at this point, after 17 lookups have already
      // succeeded.
      RelativeLayout navigationRoot = (RelativeLayout) rootView;

      id = R.id.previousDestinationInformationTextView;
      TextView previousDestinationInformationTextView = ViewBindings.findChildViewById(rootView, id);
      if (previousDestinationInformationTextView == null) {
        break missingId;
      }

      id = R.id.reCenterButton;
      LinearLayout reCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (reCenterButton == null) {
        break missingId;
      }

      id = R.id.routingOptionsContainer;
      FrameLayout routingOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (routingOptionsContainer == null) {
        break missingId;
      }

      id = R.id.routingOptionsViewPager;
      CustomViewPager routingOptionsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (routingOptionsViewPager == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.stopNavigationButton;
      TextView stopNavigationButton = ViewBindings.findChildViewById(rootView, id);
      if (stopNavigationButton == null) {
        break missingId;
      }

      id = R.id.toolbarFrame;
      FrameLayout toolbarFrame = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFrame == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed; the first argument repeats the cast already
      // stored in navigationRoot.
      return new FragmentToozieNavigationHereBinding((RelativeLayout) rootView, bottomContainer,
          changeRouteView, closeImageView, closeNavigationInstructionsInfromation,
          destinationInformationContainer, destinationInformationTitle,
          ibDismissCurrentDestination, ibMyLocation, minimizeImageView, myLocationContainer,
          navigationDestinationInformationContainer, navigationDestinationInformationTitle,
          navigationErrorLayout, navigationInstructionsContainer,
          navigationInstructionsIconImageView, navigationInstructionsSubtitleTextView,
          navigationInstructionsTitleTextView, navigationRoot,
          previousDestinationInformationTextView, reCenterButton, routingOptionsContainer,
          routingOptionsViewPager, searchView, stopNavigationButton, toolbarFrame);
    }
    // getResourceName gives the full name in package:type/entry form, so when only searchView is
    // absent the message ends in id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
