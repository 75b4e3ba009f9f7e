/*
 * Gives typed access to the image and text views of the voice_command_prompt layout. Both inflate
 * overloads build the tree and pass its root to bind, which finds each required child in turn and
 * either returns an instance holding them or throws naming the first one absent.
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

public final class VoiceCommandPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtVoiceFrameText;

  private VoiceCommandPromptBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView txtVoiceFrameText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.txtVoiceFrameText = txtVoiceFrameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceCommandPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceCommandPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's own root, not the parent, while a given parent
    // still supplies layout params; attaching is done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.voice_command_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceCommandPromptBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A break out of this block skips the return and falls to the throw, with id still naming the
    // lookup that failed.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new VoiceCommandPromptBinding((LinearLayout) rootView, imageView, txtVoiceFrameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
