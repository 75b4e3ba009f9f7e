/*
 * Binds the stories_prompt layout, whose root is a LinearLayout holding a TextView and an
 * ImageView, to one final field per child. Creation goes through inflate or straight through bind
 * with an existing root. Both paths resolve every child by ID before the holder is built, so a
 * returned binding never carries a null field.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class StoriesPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView promptGroup;

  @NonNull
  public final ImageView promptStoriesImage;

  private StoriesPromptBinding(@NonNull LinearLayout rootView, @NonNull TextView promptGroup,
      @NonNull ImageView promptStoriesImage) {
    this.rootView = rootView;
    this.promptGroup = promptGroup;
    this.promptStoriesImage = promptStoriesImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached
    // anywhere; the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoriesPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, is done by the explicit
    // addView below so that bind still receives the layout root.
    View root = inflater.inflate(R.layout.stories_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesPromptBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // promptGroup is looked up first, so if both children are missing the message names
      // prompt_group, not prompt_stories_image.
      id = R.id.prompt_group;
      TextView promptGroup = ViewBindings.findChildViewById(rootView, id);
      if (promptGroup == null) {
        break missingId;
      }

      id = R.id.prompt_stories_image;
      ImageView promptStoriesImage = ViewBindings.findChildViewById(rootView, id);
      if (promptStoriesImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new StoriesPromptBinding((LinearLayout) rootView, promptGroup, promptStoriesImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
