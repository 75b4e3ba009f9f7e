/*
 * Binds the story_launcher layout, a ConstraintLayout root with two ImageViews and a title
 * TextView, to typed final fields. Either inflate overload creates the views and passes the root
 * to bind, which checks the three children in a fixed order and either returns the holder or
 * throws naming the first missing ID. Once built, the holder only hands out references and keeps
 * no other state.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class StoryLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activeIndicator;

  @NonNull
  public final ImageView storyLauncherIcon;

  @NonNull
  public final TextView storyTitle;

  /**
   * Private, so every instance passes through the null checks in bind first.
   */
  private StoryLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activeIndicator, @NonNull ImageView storyLauncherIcon,
      @NonNull TextView storyTitle) {
    this.rootView = rootView;
    this.activeIndicator = activeIndicator;
    this.storyLauncherIcon = storyLauncherIcon;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without being attached so its layout parameters come from parent; the
    // optional addView then attaches it, and calling with attachToParent true but a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.story_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryLauncherBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checks run as active_indicator, story_launcher_icon, story_title; with only story_title
      // absent, the first two lookups succeed, id is last set to story_title, and that is the ID
      // the message reports.
      id = R.id.active_indicator;
      ImageView activeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (activeIndicator == null) {
        break missingId;
      }

      id = R.id.story_launcher_icon;
      ImageView storyLauncherIcon = ViewBindings.findChildViewById(rootView, id);
      if (storyLauncherIcon == null) {
        break missingId;
      }

      id = R.id.story_title;
      TextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      // The root cast comes only after all three children exist, so a wrong root type gives
      // ClassCastException rather than the missing-view error.
      return new StoryLauncherBinding((ConstraintLayout) rootView, activeIndicator,
          storyLauncherIcon, storyTitle);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // com.belrevia.bto.toozos:id/story_title, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
