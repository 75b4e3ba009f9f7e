/*
 * Binds the views of the activity_license layout to typed, final fields. The inflate overloads
 * inflate the layout and hand its root to bind, which looks up each child by id and builds the
 * binding only when all are found. The first id that cannot be found is reported by name in a
 * NullPointerException.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belrevia.bto.toozos.R;

public final class ActivityLicenseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button acceptButton;

    @NonNull
    public final MaterialCardView acceptEulaCardView;

    @NonNull
    public final CheckBox eulaCheckBox;

    @NonNull
    public final WebView eulaWebView;

    @NonNull
    public final MaterialCardView eulaWebViewContainer;

    /**
     * Not a child lookup: bind casts the root view itself into this field, so it is the same
     * object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout licenseRootView;

    @NonNull
    public final LinearLayout linLayBottomContainer;

    @NonNull
    public final TextView privacyExplanationText;

    @NonNull
    public final ScrollView privacyExplanationTextScollView;

    @NonNull
    public final Toolbar toolbar;

    private ActivityLicenseBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button acceptButton, @NonNull MaterialCardView acceptEulaCardView,
            @NonNull CheckBox eulaCheckBox, @NonNull WebView eulaWebView,
            @NonNull MaterialCardView eulaWebViewContainer,
            @NonNull ConstraintLayout licenseRootView,
            @NonNull LinearLayout linLayBottomContainer,
            @NonNull TextView privacyExplanationText,
            @NonNull ScrollView privacyExplanationTextScollView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.acceptEulaCardView = acceptEulaCardView;
        this.eulaCheckBox = eulaCheckBox;
        this.eulaWebView = eulaWebView;
        this.eulaWebViewContainer = eulaWebViewContainer;
        this.licenseRootView = licenseRootView;
        this.linLayBottomContainer = linLayBottomContainer;
        this.privacyExplanationText = privacyExplanationText;
        this.privacyExplanationTextScollView = privacyExplanationTextScollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the layout's own root is returned, while the parent still
        // supplies LayoutParams. A true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_license, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLicenseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out with id still holding the id it searched for. Success leaves
        // through the return inside the block, so the throw below runs only on failure.
        missingId: {
            id = R.id.acceptButton;
            // Searches only descendants of rootView. A view of the wrong class fails with
            // ClassCastException on assignment rather than returning null.
            Button acceptButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }

            id = R.id.acceptEulaCardView;
            MaterialCardView acceptEulaCardView = ViewBindings.findChildViewById(rootView, id);
            if (acceptEulaCardView == null) {
                break missingId;
            }

            id = R.id.eulaCheckBox;
            CheckBox eulaCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (eulaCheckBox == null) {
                break missingId;
            }

            id = R.id.eulaWebView;
            WebView eulaWebView = ViewBindings.findChildViewById(rootView, id);
            if (eulaWebView == null) {
                break missingId;
            }

            id = R.id.eulaWebViewContainer;
            MaterialCardView eulaWebViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (eulaWebViewContainer == null) {
                break missingId;
            }

            // The root cannot be found by findChildViewById, so it is cast directly. A root that
            // is not a ConstraintLayout fails here, but only after the first five lookups pass.
            ConstraintLayout licenseRootView = (ConstraintLayout) rootView;

            id = R.id.linLayBottomContainer;
            LinearLayout linLayBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (linLayBottomContainer == null) {
                break missingId;
            }

            id = R.id.privacyExplanationText;
            TextView privacyExplanationText = ViewBindings.findChildViewById(rootView, id);
            if (privacyExplanationText == null) {
                break missingId;
            }

            id = R.id.privacyExplanationTextScollView;
            ScrollView privacyExplanationTextScollView = ViewBindings.findChildViewById(rootView, id);
            if (privacyExplanationTextScollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // licenseRootView and the cast rootView passed first are one object, so getRoot and
            // licenseRootView return the same view.
            return new ActivityLicenseBinding((ConstraintLayout) rootView, acceptButton,
                    acceptEulaCardView, eulaCheckBox, eulaWebView, eulaWebViewContainer,
                    licenseRootView, linLayBottomContainer, privacyExplanationText,
                    privacyExplanationTextScollView, toolbar);
        }
        // The numeric id is resolved to its full package:id/entry name. For example, a missing
        // toolbar is reported by its resource name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
