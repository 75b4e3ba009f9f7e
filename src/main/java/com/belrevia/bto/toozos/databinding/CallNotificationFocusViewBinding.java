/*
 * Binds a call notification layout whose views are inflated straight into a caller-supplied
 * parent. That parent then serves as the root, which is why getRoot is typed as plain View.
 * inflate attaches the layout to parent and calls bind on parent. bind looks up message_preview,
 * notification_prompt_icon, notification_prompt_image and title in that order, and throws a
 * NullPointerException naming the first absent ID. There is no parentless inflate, since a parent
 * is needed to hold the views.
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

public final class CallNotificationFocusViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView messagePreview;

  @NonNull
  public final CircleImageView notificationPromptIcon;

  @NonNull
  public final CircleImageView notificationPromptImage;

  @NonNull
  public final AppCompatTextView title;

  private CallNotificationFocusViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView messagePreview,
      @NonNull CircleImageView notificationPromptIcon,
      @NonNull CircleImageView notificationPromptImage, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.messagePreview = messagePreview;
    this.notificationPromptIcon = notificationPromptIcon;
    this.notificationPromptImage = notificationPromptImage;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CallNotificationFocusViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws before inflating when parent is null, with the message parent, because the layout has
    // nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the new views become children
    // of parent instead of a separate subtree.
    inflater.inflate(R.layout.call_notification_focus_view, parent);
    // Binds parent, not the inflated result, so lookups search all of parent's children, including
    // any it held before this call.
    return bind(parent);
  }

  @NonNull
  public static CallNotificationFocusViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.message_preview;
      AppCompatTextView messagePreview = ViewBindings.findChildViewById(rootView, id);
      if (messagePreview == null) {
        break missingId;
      }

      id = R.id.notification_prompt_icon;
      CircleImageView notificationPromptIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationPromptIcon == null) {
        break missingId;
      }

      id = R.id.notification_prompt_image;
      CircleImageView notificationPromptImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationPromptImage == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CallNotificationFocusViewBinding(rootView, messagePreview, notificationPromptIcon,
          notificationPromptImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
