/*
 * Binds the dnd_notification_focus_view layout, whose views are inflated straight into a parent
 * the caller supplies. The binding's root is therefore that parent rather than a view of its own.
 * inflate adds the layout's views to parent, then runs bind on parent, which finds a text preview,
 * an icon and a title by id. There is no overload without a parent.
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

public final class DndNotificationFocusViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container bind received; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView messagePreview;

  @NonNull
  public final AppCompatImageView notificationPromptIcon;

  @NonNull
  public final AppCompatTextView title;

  private DndNotificationFocusViewBinding(@NonNull View rootView,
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
  public static DndNotificationFocusViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because the NonNull annotation is not enforced.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. That is why bind
    // then runs on parent, not on a separate root.
    inflater.inflate(R.layout.dnd_notification_focus_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DndNotificationFocusViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure message can name the missing view.
    int id;
    // Lookups search parent's descendants. If parent already holds another view with one of these
    // ids, the binding gets whichever one the search reaches first.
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

      return new DndNotificationFocusViewBinding(rootView, messagePreview, notificationPromptIcon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
