/*
 * Maps the voice_command_unknown layout onto typed fields: a FrameLayout root, an
 * AppCompatImageView and a TextView. Inflate builds the tree and passes it to bind, which finds
 * both children in order and throws naming the first missing one, so a returned instance always
 * has all three set.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class VoiceCommandUnknownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView txtVoiceFrameText;

  private VoiceCommandUnknownBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull TextView txtVoiceFrameText) {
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
  public static VoiceCommandUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceCommandUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root comes back for bind; attaching is a separate
    // addView step, taken only when requested, with a non-null parent.
    View root = inflater.inflate(R.layout.voice_command_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceCommandUnknownBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.image_view;
      // The result is assigned to AppCompatImageView, so a view with this id of another class
      // throws ClassCastException at this assignment rather than returning null.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txt_voice_frame_text;
      TextView txtVoiceFrameText = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceFrameText == null) {
        break missingId;
      }

      return new VoiceCommandUnknownBinding((FrameLayout) rootView, imageView, txtVoiceFrameText);
    }
    // Turns the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
