/*
 * Holds typed references to the views of the dnd_settings_item layout: an icon inside its
 * container, a title and subtitle inside a LinearLayout, and a guideline. The two inflate
 * overloads create the layout and funnel into bind. bind is the only path to the private
 * constructor, so a binding exists only when all six views were found. Otherwise bind throws
 * NullPointerException and no binding is returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

/**
 * Each instance owns nothing beyond the view references; the views belong to the hierarchy under
 * rootView, so a binding is valid only as long as that hierarchy is in use.
 */
public final class DndSettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout iconContainer;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final Guideline subTitleGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleSubTitleContainer;

  private DndSettingsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout iconContainer, @NonNull TextView subTitle,
      @NonNull Guideline subTitleGuideline, @NonNull TextView title,
      @NonNull LinearLayout titleSubTitleContainer) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.subTitle = subTitle;
    this.subTitleGuideline = subTitleGuideline;
    this.title = title;
    this.titleSubTitleContainer = titleSubTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DndSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DndSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching is left to the next step so
    // that inflate returns the layout root and not parent.
    View root = inflater.inflate(R.layout.dnd_settings_item, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException, so callers
    // passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DndSettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is reassigned before each one. When several views are
    // absent, only the first is reported, for example "Missing required view with ID:
    // com.belrevia.bto.toozos:id/icon".
    missingId: {
      id = R.id.icon;
      // The generic lookup returns whatever type the assignment asks for, so a view that has this
      // ID but is not an ImageView passes the null check and fails with ClassCastException
      // instead.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_container;
      ConstraintLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sub_title_guideline;
      Guideline subTitleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (subTitleGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_sub_title_container;
      LinearLayout titleSubTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleSubTitleContainer == null) {
        break missingId;
      }

      // The root is never looked up by ID; it is cast at the end, after all six lookups succeed,
      // so a root of the wrong type is only detected once every child is present.
      return new DndSettingsItemBinding((ConstraintLayout) rootView, icon, iconContainer, subTitle,
          subTitleGuideline, title, titleSubTitleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
