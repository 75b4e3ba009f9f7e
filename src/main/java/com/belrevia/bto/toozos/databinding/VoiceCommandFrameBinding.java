/*
 * Gives typed access to the image and text views of the voice_command_frame layout. inflate
 * creates the layout and passes its root to bind. bind requires image_view and
 * txt_voice_frame_text under a FrameLayout root before the private constructor runs.
 * VoiceCommandFrameWaitingViewBinding looks up the same two ids in a different layout.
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

public final class VoiceCommandFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtVoiceFrameText;

  private VoiceCommandFrameBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView txtVoiceFrameText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.txtVoiceFrameText = txtVoiceFrameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceCommandFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceCommandFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so adding the root to parent happens only through the explicit
    // addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.voice_command_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceCommandFrameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // bind checks only ids and types, not which layout file produced the tree. Any FrameLayout
    // holding an ImageView with id image_view and a TextView with id txt_voice_frame_text binds
    // successfully.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This is reached only when image_view was found; if image_view was missing, the error names
      // it instead.
      id = R.id.txt_voice_frame_text;
      TextView txtVoiceFrameText = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceFrameText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both children were
      // found.
      return new VoiceCommandFrameBinding((FrameLayout) rootView, imageView, txtVoiceFrameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
