/*
 * Holds typed references to the views of the frame_prompt_container layout so callers need no
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * resolves each required child by id and then builds the instance, and it can also be called
 * directly on a tree inflated elsewhere. Instances come only from bind, so every public field is
 * non-null once an instance exists; a missing child aborts with an exception instead.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class FramePromptContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFramePrompt;

  @NonNull
  public final ImageView imgFramePromptBackground;

  @NonNull
  public final ImageView imgPromptIcon;

  @NonNull
  public final FrameLayout layoutPrompt;

  @NonNull
  public final TextView txtPromptTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument.
   */
  private FramePromptContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgFramePrompt, @NonNull ImageView imgFramePromptBackground,
      @NonNull ImageView imgPromptIcon, @NonNull FrameLayout layoutPrompt,
      @NonNull TextView txtPromptTitle) {
    this.rootView = rootView;
    this.imgFramePrompt = imgFramePrompt;
    this.imgFramePromptBackground = imgFramePromptBackground;
    this.imgPromptIcon = imgPromptIcon;
    this.layoutPrompt = layoutPrompt;
    this.txtPromptTitle = txtPromptTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramePromptContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramePromptContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params and the addView
    // below does any attaching. The returned root is therefore always the inflated layout, never
    // the parent. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.frame_prompt_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramePromptContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this block leaves id naming the
    // first view that was not found. Lookups stop at that first miss.
    missingId: {
      id = R.id.img_frame_prompt;
      ImageView imgFramePrompt = ViewBindings.findChildViewById(rootView, id);
      if (imgFramePrompt == null) {
        break missingId;
      }

      id = R.id.img_frame_prompt_background;
      ImageView imgFramePromptBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgFramePromptBackground == null) {
        break missingId;
      }

      id = R.id.img_prompt_icon;
      ImageView imgPromptIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPromptIcon == null) {
        break missingId;
      }

      // layoutPrompt is the root view itself, and findChildViewById searches only below rootView,
      // so the root is cast instead of looked up. layoutPrompt and getRoot() return the same
      // object, and a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout layoutPrompt = (FrameLayout) rootView;

      id = R.id.txt_prompt_title;
      TextView txtPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPromptTitle == null) {
        break missingId;
      }

      return new FramePromptContainerBinding((FrameLayout) rootView, imgFramePrompt,
          imgFramePromptBackground, imgPromptIcon, layoutPrompt, txtPromptTitle);
    }
    // Reached only via a break. Example: if img_prompt_icon is absent, id still holds
    // R.id.img_prompt_icon and the message ends in its resource name, package:id/img_prompt_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
