/*
 * Wraps the settings_item_spinner_dropdown layout, whose root element is itself a TextView. The
 * inflate overloads build the tree and pass it to bind. bind casts the root once and stores that
 * same object as both the root and textDropdownValue, so the two fields always refer to one view.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevia.bto.toozos.R;

/**
 * A view binding class for the settings_item_spinner_dropdown.xml layout file.
 */
public final class SettingsItemSpinnerDropdownBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    /**
     * The same object as rootView, because bind passes the cast root for both; setting text
     * through either field changes the same view.
     */
    @NonNull
    public final TextView textDropdownValue;

    private SettingsItemSpinnerDropdownBinding(@NonNull TextView rootView,
                                               @NonNull TextView textDropdownValue) {
        this.rootView = rootView;
        this.textDropdownValue = textDropdownValue;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the caller adds it
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The parent is used only to build layout params; attaching is done by addView below, and
        // only when requested.
        View root = inflater.inflate(R.layout.settings_item_spinner_dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsItemSpinnerDropdownBinding bind(@NonNull View rootView) {
        // The null check gives a clear message; after it, the cast below is the only other check,
        // since no ids are looked up.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here, before the holder is
        // built.
        TextView view = (TextView) rootView;
        // The second cast is of the same object, so both constructor arguments refer to one
        // TextView.
        return new SettingsItemSpinnerDropdownBinding((TextView) rootView, view);
    }
}
