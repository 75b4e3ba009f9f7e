/*
 * Binds a call notification prompt layout that is inflated directly into a required parent, which
 * then acts as the binding's root. inflate attaches the views to parent and calls bind on parent.
 * bind finds message_preview and then notification_prompt_image and returns them with the parent,
 * or throws a NullPointerException naming the first ID it could not find.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CallNotificationPromptViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView messagePreview;

  @NonNull
  public final CircleImageView notificationPromptImage;

  private CallNotificationPromptViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView messagePreview,
      @NonNull CircleImageView notificationPromptImage) {
    this.rootView = rootView;
    this.messagePreview = messagePreview;
    this.notificationPromptImage = notificationPromptImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CallNotificationPromptViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message parent, because the views are attached to it and
    // it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.call_notification_prompt_view, parent);
    // bind receives parent, so the returned root is the container the caller passed in, not a
    // newly created view.
    return bind(parent);
  }

  @NonNull
  public static CallNotificationPromptViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.message_preview;
      AppCompatTextView messagePreview = ViewBindings.findChildViewById(rootView, id);
      if (messagePreview == null) {
        break missingId;
      }

      id = R.id.notification_prompt_image;
      CircleImageView notificationPromptImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationPromptImage == null) {
        break missingId;
      }

      return new CallNotificationPromptViewBinding(rootView, messagePreview,
          notificationPromptImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
