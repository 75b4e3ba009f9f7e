/*
 * Gives typed references to the four required children of the activity_assistant layout: a
 * SettingsItem, a back button container, a SwitchCompat and a toolbar. The inflate methods build
 * the layout and hand its root to bind, which checks each child in turn and stops at the first one
 * missing.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;
import com.belrevia.bto.toozos.app.ui.views.SettingsItem;

public final class ActivityAssistantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingsItem assistantSettingsItem;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final SwitchCompat swAssistantEnabled;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after confirming that each of the four views exists.
   */
  private ActivityAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingsItem assistantSettingsItem, @NonNull ConstraintLayout backButton,
      @NonNull SwitchCompat swAssistantEnabled, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.assistantSettingsItem = assistantSettingsItem;
    this.backButton = backButton;
    this.swAssistantEnabled = swAssistantEnabled;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root, not the parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_assistant, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides the error: with sw_assistant_enabled and toolbar both absent, the
   * exception names sw_assistant_enabled because it is looked up first.
   */
  @NonNull
  public static ActivityAssistantBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.assistant_settings_item;
      SettingsItem assistantSettingsItem = ViewBindings.findChildViewById(rootView, id);
      if (assistantSettingsItem == null) {
        break missingId;
      }

      id = R.id.back_button;
      ConstraintLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.sw_assistant_enabled;
      SwitchCompat swAssistantEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swAssistantEnabled == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAssistantBinding((ConstraintLayout) rootView, assistantSettingsItem,
          backButton, swAssistantEnabled, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
