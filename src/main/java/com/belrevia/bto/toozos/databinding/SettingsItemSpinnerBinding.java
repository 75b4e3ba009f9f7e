/*
 * Gives typed access to the settings_item_spinner layout: title and description text views plus a
 * SettingsSpinner, under a ConstraintLayout root. The inflate overloads build the tree and pass it
 * to bind. bind looks up the description, then the title, then the spinner, and either returns the
 * holder or throws naming the first id that is missing.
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
import com.belrevia.bto.toozos.app.ui.views.SettingsSpinner;

/**
 * A view binding class for the settings_item_spinner.xml layout file.
 */
public final class SettingsItemSpinnerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up first in bind, so its id is the one reported when several views are missing.
     */
    @NonNull
    public final TextView settingsItemDescription;

    @NonNull
    public final TextView settingsItemTitle;

    /**
     * Declared as the app's SettingsSpinner type, so code using this field can call its methods
     * without a cast.
     */
    @NonNull
    public final SettingsSpinner spinnerValues;

    private SettingsItemSpinnerBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView settingsItemDescription,
                                       @NonNull TextView settingsItemTitle,
                                       @NonNull SettingsSpinner spinnerValues) {
        this.rootView = rootView;
        this.settingsItemDescription = settingsItemDescription;
        this.settingsItemTitle = settingsItemTitle;
        this.spinnerValues = spinnerValues;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root's layout_ attributes unapplied until the
        // caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent only shapes layout params; the view is attached by the addView below, never
        // by the inflater.
        View root = inflater.inflate(R.layout.settings_item_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsItemSpinnerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is reset before each lookup, so a break leaves it at the first absent view; e.g.
            // with the title and spinner both missing, the message names settings_item_title.
            id = R.id.settings_item_description;
            TextView settingsItemDescription = ViewBindings.findChildViewById(rootView, id);
            if (settingsItemDescription == null) {
                break missingId;
            }

            id = R.id.settings_item_title;
            TextView settingsItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (settingsItemTitle == null) {
                break missingId;
            }

            id = R.id.spinner_values;
            // The generic return type is inferred from the SettingsSpinner variable, so a view
            // with this id of another class throws ClassCastException here instead of reaching the
            // missing-id path.
            SettingsSpinner spinnerValues = ViewBindings.findChildViewById(rootView, id);
            if (spinnerValues == null) {
                break missingId;
            }

            // The root cast comes after all three lookups, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new SettingsItemSpinnerBinding((ConstraintLayout) rootView,
                    settingsItemDescription, settingsItemTitle, spinnerValues);
        }
        // Reached only by a break; getResourceName turns the stored id into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
