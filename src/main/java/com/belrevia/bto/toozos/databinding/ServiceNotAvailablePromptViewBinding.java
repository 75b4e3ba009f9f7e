/*
 * Wraps the service_not_available_prompt_view layout, whose root ConstraintLayout is the only view
 * it exposes. The inflate overloads build the tree and pass it to bind. bind looks up no children;
 * it rejects a null root and casts the rest.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrevia.bto.toozos.R;

/**
 * A view binding class for the service_not_available_prompt_view.xml layout file.
 */
public final class ServiceNotAvailablePromptViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private ServiceNotAvailablePromptViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceNotAvailablePromptViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes do not become layout params until the
        // caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceNotAvailablePromptViewBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // The parent only shapes the layout params; attaching is a separate addView call, made
        // only when asked.
        View root = inflater.inflate(R.layout.service_not_available_prompt_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceNotAvailablePromptViewBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check and the cast below are the only validation; a
        // null root fails with the short message rootView instead of a missing-id name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than ConstraintLayout throws ClassCastException here.
        return new ServiceNotAvailablePromptViewBinding((ConstraintLayout) rootView);
    }
}
