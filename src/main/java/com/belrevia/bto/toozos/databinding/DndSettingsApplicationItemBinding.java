/*
 * Binds the dnd_settings_application_item layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up the switch and the title by ID and either returns a
 * binding holding them or throws, naming the first ID it could not find. flRoot and getRoot both
 * return the same ConstraintLayout.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class DndSettingsApplicationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final SwitchCompat switchAppEnabled;

  @NonNull
  public final TextView tvAppTitle;

  private DndSettingsApplicationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flRoot, @NonNull SwitchCompat switchAppEnabled,
      @NonNull TextView tvAppTitle) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.switchAppEnabled = switchAppEnabled;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DndSettingsApplicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DndSettingsApplicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the view, so root is always the layout's own root, and that is what bind expects.
    View root = inflater.inflate(R.layout.dnd_settings_application_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DndSettingsApplicationItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when an ID is also missing.
    ConstraintLayout flRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.switchAppEnabled;
      SwitchCompat switchAppEnabled = ViewBindings.findChildViewById(rootView, id);
      if (switchAppEnabled == null) {
        break missingId;
      }

      id = R.id.tvAppTitle;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      return new DndSettingsApplicationItemBinding((ConstraintLayout) rootView, flRoot,
          switchAppEnabled, tvAppTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
