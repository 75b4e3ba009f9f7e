/*
 * Gives typed access to the settings_item layout: an icon image inside an icon container, an
 * indicator image, an overlay frame and a title, all under a ConstraintLayout root. Both inflate
 * overloads build the tree and end in bind. bind checks the five children in a fixed order, then
 * casts the root and returns the holder. If any child is absent, bind throws naming the first
 * missing id.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

/**
 * A view binding class for the settings_item.xml layout file.
 */
public final class SettingsItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Icon image; bind looks it up first, so it is the id reported when several views are missing.
     */
    @NonNull
    public final ImageView icon;

    /**
     * Container found by id beneath the root, so it is a different object from rootView although
     * both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout iconContainer;

    /**
     * Second image view in the layout, looked up third; it is separate from icon even though both
     * are ImageViews.
     */
    @NonNull
    public final ImageView indicator;

    /**
     * FrameLayout found by the id overlay; the fourth lookup in bind.
     */
    @NonNull
    public final FrameLayout overlay;

    @NonNull
    public final TextView title;

    private SettingsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
                                @NonNull ConstraintLayout iconContainer,
                                @NonNull ImageView indicator, @NonNull FrameLayout overlay,
                                @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.iconContainer = iconContainer;
        this.indicator = indicator;
        this.overlay = overlay;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied until the caller places
        // the view in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; attaching is done here by addView, so the view
        // is added at most once.
        View root = inflater.inflate(R.layout.settings_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups go icon, icon_container, indicator, overlay, title, and a break leaves id at
            // the first missing one; e.g. if overlay and title are both absent, the message names
            // overlay.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_container;
            // Because the result is assigned to ConstraintLayout, a view with this id of another
            // class throws ClassCastException here rather than returning null.
            ConstraintLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = R.id.indicator;
            ImageView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.overlay;
            FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast happens only after all five lookups pass, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new SettingsItemBinding((ConstraintLayout) rootView, icon, iconContainer,
                    indicator, overlay, title);
        }
        // getResourceName gives the package:type/entry form of the first id that was not found,
        // which becomes the NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
