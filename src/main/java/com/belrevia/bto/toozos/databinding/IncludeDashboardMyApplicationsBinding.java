/*
 * Binds the include_dashboard_my_applications layout, whose FrameLayout root contains a single
 * RecyclerView. inflate builds the view tree, and bind requires the RecyclerView to be present, so
 * the field is non-null in every instance. Nothing here configures the list, so adapter and layout
 * setup stay with the callers.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class IncludeDashboardMyApplicationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView toozApplicationsRecyclerView;

  private IncludeDashboardMyApplicationsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView toozApplicationsRecyclerView) {
    this.rootView = rootView;
    this.toozApplicationsRecyclerView = toozApplicationsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDashboardMyApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDashboardMyApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The addView below attaches when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_dashboard_my_applications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDashboardMyApplicationsBinding bind(@NonNull View rootView) {
    // Even with a single lookup, id is tracked so the failure path below can name the view.
    int id;
    missingId: {
      id = R.id.toozApplicationsRecyclerView;
      RecyclerView toozApplicationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (toozApplicationsRecyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the root of the layout must be one.
      return new IncludeDashboardMyApplicationsBinding((FrameLayout) rootView,
          toozApplicationsRecyclerView);
    }
    // Example: if toozApplicationsRecyclerView is absent, the message ends with that id's resource
    // name, package:id/toozApplicationsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
