/*
 * Wraps the settings_item_divider layout, whose root is kept as a plain View with no children
 * looked up. The inflate overloads build the tree and pass it to bind. bind only rejects a null
 * root, so any view type is accepted.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrevia.bto.toozos.R;

/**
 * A view binding class for the settings_item_divider.xml layout file.
 */
public final class SettingsItemDividerBinding implements ViewBinding {

    /**
     * Typed as View rather than a layout class, so any root element in the layout binds without a
     * cast.
     */
    @NonNull
    private final View rootView;

    private SettingsItemDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the divider's layout_ attributes do not become layout params until the
        // caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsItemDividerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is used only to build layout params; addView below does the attaching, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.settings_item_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsItemDividerBinding bind(@NonNull View rootView) {
        // This null check is the only validation here: there are no ids to look up and no cast to
        // fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No cast is made, so any non-null view is accepted as the divider root.
        return new SettingsItemDividerBinding(rootView);
    }
}
