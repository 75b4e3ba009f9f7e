/*
 * Gives typed access to the service_not_available layout: a ConstraintLayout root, an inner
 * ConstraintLayout found by the id service_not_available, and a text view. The inflate overloads
 * build the tree and pass it to bind. bind checks the two children in order and either returns the
 * holder or throws naming the first id it could not find.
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

/**
 * A view binding class for the service_not_available.xml layout file.
 */
public final class ServiceNotAvailableBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id beneath the root, so it is a separate object from rootView even though both are
     * ConstraintLayouts; code that changes the screen's container should use this field, not
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout serviceNotAvailable;

    /**
     * Text view found under the root; it is the second and last lookup in bind.
     */
    @NonNull
    public final TextView textView12;

    private ServiceNotAvailableBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout serviceNotAvailable,
                                       @NonNull TextView textView12) {
        this.rootView = rootView;
        this.serviceNotAvailable = serviceNotAvailable;
        this.textView12 = textView12;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root carries no layout params from a parent until
        // the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is used only to build matching layout params; the view is attached by addView
        // below, so it is never added twice.
        View root = inflater.inflate(R.layout.service_not_available, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceNotAvailableBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The inner layout is looked up first, so if both views are absent the message names
            // service_not_available, not textView12.
            id = R.id.service_not_available;
            ConstraintLayout serviceNotAvailable = ViewBindings.findChildViewById(rootView, id);
            if (serviceNotAvailable == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            // The root is cast only once both lookups pass; a root that is not a ConstraintLayout
            // fails here with ClassCastException.
            return new ServiceNotAvailableBinding((ConstraintLayout) rootView, serviceNotAvailable,
                    textView12);
        }
        // Reached only after a break, with id holding the first absent view; getResourceName gives
        // its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
