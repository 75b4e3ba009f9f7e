/*
 * Gives typed access to the seven views of the location-not-found layout. Inflation and binding
 * run in one direction: either inflate overload creates the root and passes it to bind. bind looks
 * each view up by id and constructs the binding only after all are found, so every public field is
 * non-null once an instance exists. A missing view aborts with a NullPointerException naming its
 * id.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class FragmentLocationNotFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activateLocationSubTitleTextView;

  @NonNull
  public final TextView activateLocationTitleTextView;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final AppCompatTextView enableLocationButton;

  @NonNull
  public final AppCompatTextView subTitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private FragmentLocationNotFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activateLocationSubTitleTextView,
      @NonNull TextView activateLocationTitleTextView, @NonNull AppCompatImageView appCompatImageView3,
      @NonNull AppCompatImageView closeImageView, @NonNull AppCompatTextView enableLocationButton,
      @NonNull AppCompatTextView subTitleTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.activateLocationSubTitleTextView = activateLocationSubTitleTextView;
    this.activateLocationTitleTextView = activateLocationTitleTextView;
    this.appCompatImageView3 = appCompatImageView3;
    this.closeImageView = closeImageView;
    this.enableLocationButton = enableLocationButton;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent, which bind
    // needs as its starting point.
    View root = inflater.inflate(R.layout.fragment_location_not_found, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand; a true flag with a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationNotFoundBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.activateLocationSubTitleTextView;
      // The generic lookup casts to the variable's type here. These fields mix TextView and
      // AppCompatTextView, so a view whose class does not match throws ClassCastException rather
      // than reaching the break.
      TextView activateLocationSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activateLocationSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.activateLocationTitleTextView;
      TextView activateLocationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activateLocationTitleTextView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.enableLocationButton;
      AppCompatTextView enableLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (enableLocationButton == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      AppCompatTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Only reached after all seven lookups returned views; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new FragmentLocationNotFoundBinding((ConstraintLayout) rootView,
          activateLocationSubTitleTextView, activateLocationTitleTextView, appCompatImageView3,
          closeImageView, enableLocationButton, subTitleTextView, titleTextView);
    }
    // id holds the lookup that broke out, because each step assigns it before searching. If
    // appCompatImageView3 is present but closeImageView is absent, the message names
    // R.id.closeImageView in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
