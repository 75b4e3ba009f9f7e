/*
 * Gives typed access to the settings_application_item layout: an error button, an
 * enabled-indicator image and a title text view, all under a ConstraintLayout root. The inflate
 * overloads build the tree and pass it to bind. bind takes the root as flRoot by casting it, then
 * looks up the three children in order, and either returns the holder or throws naming the first
 * id that is missing.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;

/**
 * A view binding class for the settings_application_item.xml layout file.
 */
public final class SettingsApplicationItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind takes it from the root itself rather than
     * from an id lookup, so changes made through either field affect the same view.
     */
    @NonNull
    public final ConstraintLayout flRoot;

    /**
     * First child looked up by bind, so it is the id reported when several children are missing.
     */
    @NonNull
    public final ImageButton ibtnError;

    /**
     * Image view found under the root; the second of the three lookups.
     */
    @NonNull
    public final ImageView ivEnabledIndicator;

    /**
     * Title text view; the last lookup, so it is reported only when both earlier views are
     * present.
     */
    @NonNull
    public final TextView tvAppTitle;

    private SettingsApplicationItemBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ConstraintLayout flRoot,
                                           @NonNull ImageButton ibtnError,
                                           @NonNull ImageView ivEnabledIndicator,
                                           @NonNull TextView tvAppTitle) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.ibtnError = ibtnError;
        this.ivEnabledIndicator = ivEnabledIndicator;
        this.tvAppTitle = tvAppTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsApplicationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root without container layout params until the
        // caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsApplicationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent is used only to build layout params; the view is attached by addView below,
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.settings_application_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsApplicationItemBinding bind(@NonNull View rootView) {
        int id;
        // The root is cast to ConstraintLayout before any lookup, so a root of the wrong type
        // fails with ClassCastException before any missing id can be reported.
        missingId:
        {
            // The root view itself is the flRoot layout
            ConstraintLayout flRoot = (ConstraintLayout) rootView;

            // id is reassigned before each lookup, so a break leaves it pointing at the first
            // absent view; e.g. with ivEnabledIndicator and tvAppTitle missing, the message names
            // ivEnabledIndicator.
            id = R.id.ibtnError;
            ImageButton ibtnError = ViewBindings.findChildViewById(rootView, id);
            if (ibtnError == null) {
                break missingId;
            }

            id = R.id.ivEnabledIndicator;
            ImageView ivEnabledIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivEnabledIndicator == null) {
                break missingId;
            }

            id = R.id.tvAppTitle;
            TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAppTitle == null) {
                break missingId;
            }

            // rootView and flRoot are passed as the same instance, so getRoot and flRoot return
            // one object.
            return new SettingsApplicationItemBinding((ConstraintLayout) rootView, flRoot,
                    ibtnError, ivEnabledIndicator, tvAppTitle);
        }
        // Reached only by a break; getResourceName converts the id into its package:type/entry
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
