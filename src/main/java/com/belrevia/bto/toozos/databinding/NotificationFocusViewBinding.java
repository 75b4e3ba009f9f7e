/*
 * Binds the notification focus view, a FrameLayout with a title, a notification container holding
 * an icon, a notification title and a description, and a paging text. inflate builds the tree and
 * passes it to bind. bind finds six ids in order and returns a binding whose public fields are
 * final and never null. If any id is absent, bind throws NullPointerException naming it. Two
 * different TextViews carry titles: titleTextView and notificationTitleTextView are looked up
 * under separate ids.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class NotificationFocusViewBinding implements ViewBinding {
  /**
   * Top FrameLayout of the view, handed out by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * A LinearLayout found by id under the root. It is bound separately from the views it may
   * contain, so callers can change it as a whole.
   */
  @NonNull
  public final LinearLayout notificationContainer;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationTitleTextView;

  /**
   * A TextView like the titles. Nothing in this binding sets its text.
   */
  @NonNull
  public final TextView paging;

  @NonNull
  public final TextView titleTextView;

  private NotificationFocusViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull LinearLayout notificationContainer,
      @NonNull ImageView notificationIcon, @NonNull TextView notificationTitleTextView,
      @NonNull TextView paging, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.notificationContainer = notificationContainer;
    this.notificationIcon = notificationIcon;
    this.notificationTitleTextView = notificationTitleTextView;
    this.paging = paging;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationFocusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationFocusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true, the root is added below, and a
    // null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.notification_focus_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFocusViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order. id is updated before each one, so the first null breaks out with
    // id naming that view, and later views go unchecked.
    missingId: {
      id = R.id.description_text_view;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id.
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.notification_container;
      LinearLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_title_text_view;
      TextView notificationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleTextView == null) {
        break missingId;
      }

      id = R.id.paging;
      TextView paging = ViewBindings.findChildViewById(rootView, id);
      if (paging == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only if all six lookups succeed. A root of another type than FrameLayout throws
      // ClassCastException.
      return new NotificationFocusViewBinding((FrameLayout) rootView, descriptionTextView,
          notificationContainer, notificationIcon, notificationTitleTextView, paging,
          titleTextView);
    }
    // The numeric id becomes its resource entry name, so the exception text says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
