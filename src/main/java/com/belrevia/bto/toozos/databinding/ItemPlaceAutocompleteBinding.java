/*
 * Binds the item_place_autocomplete layout, whose whole content is a single TextView root. bind
 * casts the root and uses it for both rootView and settingsTitle, so there are no child lookups
 * that could fail.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevia.bto.toozos.R;

public final class ItemPlaceAutocompleteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView settingsTitle;

  private ItemPlaceAutocompleteBinding(@NonNull TextView rootView,
      @NonNull TextView settingsTitle) {
    this.rootView = rootView;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_place_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceAutocompleteBinding bind(@NonNull View rootView) {
    // This is the only check in bind, since nothing else is searched; a null root throws here
    // instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView settingsTitle = (TextView) rootView;
    // Passing the same view twice makes settingsTitle and getRoot return one object.
    return new ItemPlaceAutocompleteBinding(settingsTitle, settingsTitle);
  }
}
