/*
 * Holds typed references to the four children of a layout rooted in a LinearLayout: an
 * AppCompatImageView, a RecyclerView, an EditText and a SearchPlaceErrorLayout. Both inflate
 * methods end in bind, which checks the four IDs in order and returns an instance only when all
 * exist; the first one not found is named in a NullPointerException.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;
import com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews.SearchPlaceErrorLayout;

public final class FragmentToozieNavigationHereSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final SearchPlaceErrorLayout searchPlaceErrorLayout;

  private FragmentToozieNavigationHereSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backImageView, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchEditText,
      @NonNull SearchPlaceErrorLayout searchPlaceErrorLayout) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.searchPlaceErrorLayout = searchPlaceErrorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToozieNavigationHereSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToozieNavigationHereSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; attaching happens
    // through addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_toozie_navigation_here_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToozieNavigationHereSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the absent view; e.g. if
    // backImageView and recyclerView are found but searchEditText is not, the message ends in
    // id/searchEditText.
    missingId: {
      id = R.id.backImageView;
      AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchPlaceErrorLayout;
      SearchPlaceErrorLayout searchPlaceErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceErrorLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException here even
      // though all four children were found.
      return new FragmentToozieNavigationHereSearchBinding((LinearLayout) rootView, backImageView,
          recyclerView, searchEditText, searchPlaceErrorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
