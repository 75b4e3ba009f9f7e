/*
 * Binds the dnd_notification_prompt_view layout by inflating it directly into a parent the caller
 * supplies. That parent then becomes the binding's root. inflate attaches the layout's views to
 * parent and passes parent to bind, which resolves a message preview, an icon and a title by id
 * before constructing the binding. No overload works without a parent.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class DndNotificationPromptViewBinding implements ViewBinding {
  /**
   * Holds the container given to bind, typed as plain View, and getRoot returns it as is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView messagePreview;

  @NonNull
  public final AppCompatImageView notificationPromptIcon;

  @NonNull
  public final AppCompatTextView title;

  private DndNotificationPromptViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView messagePreview,
      @NonNull AppCompatImageView notificationPromptIcon, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.messagePreview = messagePreview;
    this.notificationPromptIcon = notificationPromptIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DndNotificationPromptViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the NonNull annotation does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate attaches the layout's views to it, so bind
    // is then run on parent itself.
    inflater.inflate(R.layout.dnd_notification_prompt_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DndNotificationPromptViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure message can name the missing view.
    int id;
    // These three ids are the same ones DndNotificationFocusViewBinding looks up. If both layouts
    // are inflated into one parent, each binding gets whichever matching views the search reaches
    // first.
    missingId: {
      id = R.id.message_preview;
      AppCompatTextView messagePreview = ViewBindings.findChildViewById(rootView, id);
      if (messagePreview == null) {
        break missingId;
      }

      id = R.id.notification_prompt_icon;
      AppCompatImageView notificationPromptIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationPromptIcon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DndNotificationPromptViewBinding(rootView, messagePreview, notificationPromptIcon,
          title);
    }
    // Names the missing view by the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
