/*
 * Binds the layout fragment_toozie_clock to its ConstraintLayout root and a single TextView,
 * currentTime. inflate and bind share one path: bind looks up the one id and either wraps both
 * views or throws naming it.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class FragmentToozieClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentTime;

  private FragmentToozieClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentTime) {
    this.rootView = rootView;
    this.currentTime = currentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToozieClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToozieClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added here by addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.fragment_toozie_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToozieClockBinding bind(@NonNull View rootView) {
    // On a missing view, 'id' holds the id reported in the exception.
    int id;
    missingId: {
      // The resource id is current_time, and the field currentTime is its camel-case form; with
      // only one lookup, a missing view always reports this id.
      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      return new FragmentToozieClockBinding((ConstraintLayout) rootView, currentTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
