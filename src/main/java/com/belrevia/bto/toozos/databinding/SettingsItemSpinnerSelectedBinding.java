/*
 * Gives typed access to the settings_item_spinner_selected layout: a down-arrow image and a
 * selected-value text view, under a ConstraintLayout root. The inflate overloads build the tree
 * and end in bind. bind looks up the image and then the text, casts the root and returns the
 * holder, or throws naming the first id it could not find.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

/**
 * A view binding class for the settings_item_spinner_selected.xml layout file.
 */
public final class SettingsItemSpinnerSelectedBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arrow image; the first lookup in bind, so it is the id reported when both children are
     * missing.
     */
    @NonNull
    public final ImageView imageArrowDown;

    /**
     * Text view found under the root; the second and last lookup.
     */
    @NonNull
    public final TextView textSelectedValue;

    private SettingsItemSpinnerSelectedBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView imageArrowDown,
                                               @NonNull TextView textSelectedValue) {
        this.rootView = rootView;
        this.imageArrowDown = imageArrowDown;
        this.textSelectedValue = textSelectedValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent means the root's layout_ attributes are not applied until the
        // caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsItemSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The parent only shapes layout params; the view is attached by addView below, so it is
        // never added twice.
        View root = inflater.inflate(R.layout.settings_item_spinner_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsItemSpinnerSelectedBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is updated before each lookup, so on a break it holds the first absent view; e.g.
            // with neither child present, the message names image_arrow_down.
            id = R.id.image_arrow_down;
            ImageView imageArrowDown = ViewBindings.findChildViewById(rootView, id);
            if (imageArrowDown == null) {
                break missingId;
            }

            id = R.id.text_selected_value;
            TextView textSelectedValue = ViewBindings.findChildViewById(rootView, id);
            if (textSelectedValue == null) {
                break missingId;
            }

            // The cast happens only after both lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new SettingsItemSpinnerSelectedBinding((ConstraintLayout) rootView,
                    imageArrowDown, textSelectedValue);
        }
        // getResourceName gives the package:type/entry name of the stored id, and that name is
        // placed in the NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
