/*
 * Binds the views of the disconnected-state layout to typed fields so callers avoid repeated id
 * lookups. Callers either inflate the layout, which hands the new root to bind, or pass an already
 * inflated root straight to bind. bind resolves nine child views in a fixed order and builds the
 * immutable instance only when every one is present. Otherwise it throws with the name of the
 * first id it could not find. getRoot returns the root as a ConstraintLayout.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;
import com.belrevia.bto.toozos.app.ui.home.ToozFloatingActionButton;

public final class FragmentDisconnectedStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToozFloatingActionButton connectButton;

  @NonNull
  public final TextView connectedGlassesName;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final LinearLayout glass;

  @NonNull
  public final Guideline glassGuideline;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final AppCompatImageView settings;

  @NonNull
  public final AppCompatImageView tooz;

  @NonNull
  public final Guideline toozGuideline;

  private FragmentDisconnectedStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToozFloatingActionButton connectButton, @NonNull TextView connectedGlassesName,
      @NonNull TextView connectionStatus, @NonNull LinearLayout glass,
      @NonNull Guideline glassGuideline, @NonNull ImageView imageView12,
      @NonNull AppCompatImageView settings, @NonNull AppCompatImageView tooz,
      @NonNull Guideline toozGuideline) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.connectedGlassesName = connectedGlassesName;
    this.connectionStatus = connectionStatus;
    this.glass = glass;
    this.glassGuideline = glassGuideline;
    this.imageView12 = imageView12;
    this.settings = settings;
    this.tooz = tooz;
    this.toozGuideline = toozGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisconnectedStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisconnectedStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the call returns the layout root itself rather than
    // the parent. The parent only supplies layout parameters, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_disconnected_state, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisconnectedStateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.connect_button;
      // findChildViewById is generic, so the cast to ToozFloatingActionButton happens at this
      // assignment. A view of another class under this id throws ClassCastException instead of
      // breaking out.
      ToozFloatingActionButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.connected_glasses_name;
      TextView connectedGlassesName = ViewBindings.findChildViewById(rootView, id);
      if (connectedGlassesName == null) {
        break missingId;
      }

      id = R.id.connection_status;
      TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.glass;
      LinearLayout glass = ViewBindings.findChildViewById(rootView, id);
      if (glass == null) {
        break missingId;
      }

      id = R.id.glass_guideline;
      Guideline glassGuideline = ViewBindings.findChildViewById(rootView, id);
      if (glassGuideline == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.settings;
      AppCompatImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tooz;
      AppCompatImageView tooz = ViewBindings.findChildViewById(rootView, id);
      if (tooz == null) {
        break missingId;
      }

      id = R.id.tooz_guideline;
      Guideline toozGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toozGuideline == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentDisconnectedStateBinding((ConstraintLayout) rootView, connectButton,
          connectedGlassesName, connectionStatus, glass, glassGuideline, imageView12, settings,
          tooz, toozGuideline);
    }
    // After a break, id still holds the id of the lookup that failed. For example, if
    // connect_button is found but connected_glasses_name is not, id stays
    // R.id.connected_glasses_name, and the message ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
