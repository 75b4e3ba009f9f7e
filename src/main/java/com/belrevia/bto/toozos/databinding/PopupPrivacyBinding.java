/*
 * Gives typed access to the views of the popup_privacy layout. Both inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind looks up the accept button,
 * the inner card and the web view by id, then stores them with the card root in one holder whose
 * fields are all final. Callers can also call bind directly on a tree they already have; the same
 * lookups and the same missing-view error apply either way.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belrevia.bto.toozos.R;

/**
 * A view binding class for the popup_privacy.xml layout file.
 */
public final class PopupPrivacyBinding implements ViewBinding {

    /**
     * Outer card of the layout, exposed only through getRoot; the three public fields are views
     * found beneath it.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final Button acceptPrivacyButton;

    @NonNull
    public final MaterialCardView acceptPrivacyCardView;

    @NonNull
    public final WebView privacyWebView;

    private PopupPrivacyBinding(@NonNull MaterialCardView rootView,
                                @NonNull Button acceptPrivacyButton,
                                @NonNull MaterialCardView acceptPrivacyCardView,
                                @NonNull WebView privacyWebView) {
        this.rootView = rootView;
        this.acceptPrivacyButton = acceptPrivacyButton;
        this.acceptPrivacyCardView = acceptPrivacyCardView;
        this.privacyWebView = privacyWebView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout_ attributes are not applied until the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupPrivacyBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params that match the parent's type;
        // attaching is always left false here and done by addView below, so the view is added at
        // most once.
        View root = inflater.inflate(R.layout.popup_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupPrivacyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in a fixed order, and id is reset before each one, so a break leaves id
            // holding the first view that was not found; e.g. with both the button and the web
            // view absent, only the button's id is reported.
            id = R.id.acceptPrivacyButton;
            Button acceptPrivacyButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptPrivacyButton == null) {
                break missingId;
            }

            id = R.id.acceptPrivacyCardView;
            MaterialCardView acceptPrivacyCardView = ViewBindings.findChildViewById(rootView, id);
            if (acceptPrivacyCardView == null) {
                break missingId;
            }

            id = R.id.privacyWebView;
            WebView privacyWebView = ViewBindings.findChildViewById(rootView, id);
            if (privacyWebView == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a root that is not a
            // MaterialCardView raises ClassCastException rather than the missing-view error.
            return new PopupPrivacyBinding((MaterialCardView) rootView, acceptPrivacyButton,
                    acceptPrivacyCardView, privacyWebView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name, so the message names the layout id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
