/*
 * Binds the stories_frame layout, whose root is a FrameLayout, to a holder exposing its one
 * ImageView child. Both inflate overloads end in bind, so the child lookup and its check run
 * however the binding is created, and the resulting fields are final and never change.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

/**
 * Holds the inflated root together with its child view; instances come only from bind, because the
 * constructor is private.
 */
public final class StoriesFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView frameStoriesImage;

  private StoriesFrameBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView frameStoriesImage) {
    this.rootView = rootView;
    this.frameStoriesImage = frameStoriesImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoriesFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the parent supply layout parameters but
    // leaves attaching to the next step; if attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.stories_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesFrameBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.frame_stories_image;
      ImageView frameStoriesImage = ViewBindings.findChildViewById(rootView, id);
      if (frameStoriesImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a FrameLayout, for example
      // when bind is handed a view from another layout.
      return new StoriesFrameBinding((FrameLayout) rootView, frameStoriesImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
