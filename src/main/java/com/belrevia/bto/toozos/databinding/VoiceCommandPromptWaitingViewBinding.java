/*
 * Holds typed references to the image and frame text views of the
 * voice_command_prompt_waiting_view layout. The inflate overloads create the view tree and defer
 * to bind, which checks the two required children in order and returns a fixed instance only when
 * both are found; otherwise it throws with the missing view's name.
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

public final class VoiceCommandPromptWaitingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtVoiceFrameText;

  private VoiceCommandPromptWaitingViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView txtVoiceFrameText) {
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
  public static VoiceCommandPromptWaitingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceCommandPromptWaitingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root that bind expects;
    // the parent only shapes its layout params, and addView below runs only when asked, requiring
    // a non-null parent.
    View root = inflater.inflate(R.layout.voice_command_prompt_waiting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceCommandPromptWaitingViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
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

      return new VoiceCommandPromptWaitingViewBinding((LinearLayout) rootView, imageView,
          txtVoiceFrameText);
    }
    // Reached only through a break above; id holds whichever of the two ids was last assigned,
    // which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
