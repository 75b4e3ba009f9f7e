/*
 * Gives typed access to the three views of the activity_search_place layout, whose root is a
 * LinearLayout: a RecyclerView, an AutoCompleteTextView and a TextView. inflate builds the tree
 * and hands it to bind, which finds each view by id and throws, naming the id, if any view is
 * absent.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

public final class ActivitySearchPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchPlace;

  @NonNull
  public final AutoCompleteTextView txtSearchPlace;

  @NonNull
  public final TextView txtSearchPlaceMyLocation;

  private ActivitySearchPlaceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSearchPlace, @NonNull AutoCompleteTextView txtSearchPlace,
      @NonNull TextView txtSearchPlaceMyLocation) {
    this.rootView = rootView;
    this.rvSearchPlace = rvSearchPlace;
    this.txtSearchPlace = txtSearchPlace;
    this.txtSearchPlaceMyLocation = txtSearchPlaceMyLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, then added by hand when asked.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPlaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below. On the first null, id names that view and control skips to
    // the throw after the block.
    missingId: {
      id = R.id.rv_search_place;
      RecyclerView rvSearchPlace = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchPlace == null) {
        break missingId;
      }

      id = R.id.txtSearchPlace;
      AutoCompleteTextView txtSearchPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchPlace == null) {
        break missingId;
      }

      id = R.id.txtSearchPlaceMyLocation;
      TextView txtSearchPlaceMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchPlaceMyLocation == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the top view of the tree is a LinearLayout.
      return new ActivitySearchPlaceBinding((LinearLayout) rootView, rvSearchPlace, txtSearchPlace,
          txtSearchPlaceMyLocation);
    }
    // Example: a tree lacking txtSearchPlace stops with id set to R.id.txtSearchPlace, so the
    // message names it even though rv_search_place was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
