/*
 * Gives typed access to the image and text views of the voice_command_frame_waiting_view layout.
 * inflate creates the layout and calls bind, and bind needs both ids before it builds an instance.
 * Its fields and ids mirror those of VoiceCommandFrameBinding, but it inflates a different layout
 * resource, so the two classes cannot stand in for each other in inflate.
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

public final class VoiceCommandFrameWaitingViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtVoiceFrameText;

  private VoiceCommandFrameWaitingViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView txtVoiceFrameText) {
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
  public static VoiceCommandFrameWaitingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceCommandFrameWaitingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only thing that separates this inflate from
    // VoiceCommandFrameBinding's. attachToRoot stays false, and parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.voice_command_frame_waiting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after any addView, so a failed lookup leaves the inflated root attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static VoiceCommandFrameWaitingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id of the lookup in progress, so the error message below names whichever of the
    // two views was missing first.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txt_voice_frame_text;
      TextView txtVoiceFrameText = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceFrameText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root class throws ClassCastException here.
      return new VoiceCommandFrameWaitingViewBinding((FrameLayout) rootView, imageView,
          txtVoiceFrameText);
    }
    // getResourceName gives the full package:id/name form, so the error points at the exact entry
    // that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
