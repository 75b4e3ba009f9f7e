/*
 * Holds typed references to the views of the tooz_card_controller_layout resource, so callers
 * reach them without repeated id lookups. A caller gets an instance in one of two ways: inflate,
 * which builds the layout and then calls bind, or bind on a view tree that already exists. Only
 * bind reaches the private constructor. bind resolves every id in a fixed order and throws at the
 * first one it cannot find, so every field of a returned binding is non-null. The
 * disconnected_view subtree is exposed as a nested GlassesDisconnectedBinding rather than as a raw
 * view.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class ToozCardControllerLayoutBinding implements ViewBinding {
  /**
   * This is the view object passed to bind, cast to ConstraintLayout, and getRoot returns it;
   * holding the binding therefore keeps the whole inflated tree reachable.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activeAppIcon;

  @NonNull
  public final TextView activeAppTitle;

  @NonNull
  public final CardView activePrompt;

  @NonNull
  public final ImageView activePromptImg;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * This is not a view but a binding over the disconnected_view subtree, created by
   * GlassesDisconnectedBinding.bind inside bind. Its child views are reached through this object,
   * and its own root is a separate View.
   */
  @NonNull
  public final GlassesDisconnectedBinding disconnectedView;

  /**
   * The declared type is plain View, so a caller needs a cast before using any subclass methods.
   */
  @NonNull
  public final View fakeHomeScreen;

  @NonNull
  public final ImageView focusedView;

  /**
   * frameLayout5 and frameLayout51 are declared as ConstraintLayout, while frameLayout6 and
   * frameLayout61 are FrameLayout. Each field type must match the class of the view in the layout,
   * or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout frameLayout5;

  @NonNull
  public final ConstraintLayout frameLayout51;

  @NonNull
  public final FrameLayout frameLayout6;

  @NonNull
  public final FrameLayout frameLayout61;

  @NonNull
  public final ImageView homeScreen;

  @NonNull
  public final ImageView imgActivePromptIcon;

  @NonNull
  public final ImageView imgFrameStatusBatteryPercentage;

  @NonNull
  public final ImageView imgInactivePromptIcon;

  @NonNull
  public final CardView inactivePrompt;

  @NonNull
  public final ImageView inactivePromptImg;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout21;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final ConstraintLayout recyclerCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtActivePromptTitle;

  @NonNull
  public final TextView txtInactivePromptTitle;

  /**
   * The constructor only assigns fields. The non-null guarantee comes entirely from bind, which
   * calls it only after every lookup has succeeded.
   */
  private ToozCardControllerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activeAppIcon, @NonNull TextView activeAppTitle,
      @NonNull CardView activePrompt, @NonNull ImageView activePromptImg,
      @NonNull ConstraintLayout constraintLayout2, @NonNull GlassesDisconnectedBinding disconnectedView,
      @NonNull View fakeHomeScreen, @NonNull ImageView focusedView,
      @NonNull ConstraintLayout frameLayout5, @NonNull ConstraintLayout frameLayout51,
      @NonNull FrameLayout frameLayout6, @NonNull FrameLayout frameLayout61,
      @NonNull ImageView homeScreen, @NonNull ImageView imgActivePromptIcon,
      @NonNull ImageView imgFrameStatusBatteryPercentage, @NonNull ImageView imgInactivePromptIcon,
      @NonNull CardView inactivePrompt, @NonNull ImageView inactivePromptImg,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout21,
      @NonNull TextView percentage, @NonNull ConstraintLayout recyclerCover,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtActivePromptTitle,
      @NonNull TextView txtInactivePromptTitle) {
    this.rootView = rootView;
    this.activeAppIcon = activeAppIcon;
    this.activeAppTitle = activeAppTitle;
    this.activePrompt = activePrompt;
    this.activePromptImg = activePromptImg;
    this.constraintLayout2 = constraintLayout2;
    this.disconnectedView = disconnectedView;
    this.fakeHomeScreen = fakeHomeScreen;
    this.focusedView = focusedView;
    this.frameLayout5 = frameLayout5;
    this.frameLayout51 = frameLayout51;
    this.frameLayout6 = frameLayout6;
    this.frameLayout61 = frameLayout61;
    this.homeScreen = homeScreen;
    this.imgActivePromptIcon = imgActivePromptIcon;
    this.imgFrameStatusBatteryPercentage = imgFrameStatusBatteryPercentage;
    this.imgInactivePromptIcon = imgInactivePromptIcon;
    this.inactivePrompt = inactivePrompt;
    this.inactivePromptImg = inactivePromptImg;
    this.linearLayout2 = linearLayout2;
    this.linearLayout21 = linearLayout21;
    this.percentage = percentage;
    this.recyclerCover = recyclerCover;
    this.recyclerView = recyclerView;
    this.txtActivePromptTitle = txtActivePromptTitle;
    this.txtInactivePromptTitle = txtInactivePromptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup from which to build layout params, so the root's
   * layout_width and layout_height attributes are ignored until the caller adds the root to a
   * container with its own params.
   */
  @NonNull
  public static ToozCardControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToozCardControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still supplies matching layout params,
    // and attaching is left to the explicit addView below. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.tooz_card_controller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with the
    // inflated root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ToozCardControllerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the id that failed.
    // Example: if active_app_icon is found but active_app_title is not, id is
    // R.id.active_app_title at the break. Only the first missing view in this order gets reported,
    // and later ids are never checked.
    missingId: {
      id = R.id.active_app_icon;
      // findChildViewById searches beneath rootView. The result type is taken from the declared
      // variable, so a view of another class under this id throws ClassCastException at this
      // assignment instead of producing null.
      ImageView activeAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (activeAppIcon == null) {
        break missingId;
      }

      id = R.id.active_app_title;
      TextView activeAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeAppTitle == null) {
        break missingId;
      }

      id = R.id.active_prompt;
      CardView activePrompt = ViewBindings.findChildViewById(rootView, id);
      if (activePrompt == null) {
        break missingId;
      }

      id = R.id.active_prompt_img;
      ImageView activePromptImg = ViewBindings.findChildViewById(rootView, id);
      if (activePromptImg == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.disconnected_view;
      // The variable is typed as View because the child is handed to a nested binding rather than
      // stored directly.
      View disconnectedView = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedView == null) {
        break missingId;
      }
      // The nested bind runs immediately, before fake_home_screen and later ids are looked up. Any
      // exception it throws propagates straight out of this bind, bypassing the missing-id message
      // below.
      GlassesDisconnectedBinding binding_disconnectedView = GlassesDisconnectedBinding.bind(disconnectedView);

      id = R.id.fake_home_screen;
      View fakeHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (fakeHomeScreen == null) {
        break missingId;
      }

      id = R.id.focused_view;
      ImageView focusedView = ViewBindings.findChildViewById(rootView, id);
      if (focusedView == null) {
        break missingId;
      }

      id = R.id.frameLayout5;
      ConstraintLayout frameLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout5 == null) {
        break missingId;
      }

      id = R.id.frameLayout51;
      ConstraintLayout frameLayout51 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout51 == null) {
        break missingId;
      }

      id = R.id.frameLayout6;
      FrameLayout frameLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout6 == null) {
        break missingId;
      }

      id = R.id.frameLayout61;
      FrameLayout frameLayout61 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout61 == null) {
        break missingId;
      }

      id = R.id.home_screen;
      ImageView homeScreen = ViewBindings.findChildViewById(rootView, id);
      if (homeScreen == null) {
        break missingId;
      }

      id = R.id.img_active_prompt_icon;
      ImageView imgActivePromptIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgActivePromptIcon == null) {
        break missingId;
      }

      id = R.id.img_frame_status_battery_percentage;
      ImageView imgFrameStatusBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (imgFrameStatusBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.img_inactive_prompt_icon;
      ImageView imgInactivePromptIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgInactivePromptIcon == null) {
        break missingId;
      }

      id = R.id.inactive_prompt;
      CardView inactivePrompt = ViewBindings.findChildViewById(rootView, id);
      if (inactivePrompt == null) {
        break missingId;
      }

      id = R.id.inactive_prompt_img;
      ImageView inactivePromptImg = ViewBindings.findChildViewById(rootView, id);
      if (inactivePromptImg == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout21;
      LinearLayout linearLayout21 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout21 == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.recycler_cover;
      ConstraintLayout recyclerCover = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCover == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_active_prompt_title;
      TextView txtActivePromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtActivePromptTitle == null) {
        break missingId;
      }

      id = R.id.txt_inactive_prompt_title;
      TextView txtInactivePromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInactivePromptTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Otherwise ClassCastException
      // is thrown even though every child was found.
      return new ToozCardControllerLayoutBinding((ConstraintLayout) rootView, activeAppIcon,
          activeAppTitle, activePrompt, activePromptImg, constraintLayout2, binding_disconnectedView,
          fakeHomeScreen, focusedView, frameLayout5, frameLayout51, frameLayout6, frameLayout61,
          homeScreen, imgActivePromptIcon, imgFrameStatusBatteryPercentage, imgInactivePromptIcon,
          inactivePrompt, inactivePromptImg, linearLayout2, linearLayout21, percentage,
          recyclerCover, recyclerView, txtActivePromptTitle, txtInactivePromptTitle);
    }
    // NullPointerException matches the @NonNull fields. The message carries the full resource
    // name, e.g. "Missing required view with ID: com.belrevia.bto.toozos:id/active_prompt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
