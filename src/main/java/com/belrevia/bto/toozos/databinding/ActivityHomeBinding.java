/*
 * Binds the views of the activity_home layout to typed, final fields so callers can use them
 * without repeated id lookups. Construction always goes through bind: the inflate overloads
 * inflate the layout and then pass its root to bind, which looks up each child by id in a fixed
 * order. Only when every lookup succeeds does bind call the private constructor. On the first
 * lookup that fails, bind throws a NullPointerException naming that id, so a partly filled binding
 * is never returned.
 */
package com.belrevia.bto.toozos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevia.bto.toozos.R;
import com.belrevia.bto.toozos.app.ui.home.BatteryLayout;
import com.belrevia.bto.toozos.app.ui.home.ToozCardView;
import com.belrevia.bto.toozos.app.ui.home.ToozFloatingActionButton;
import com.belrevia.bto.toozos.app.ui.home.cardstack.newcardstack.CardStackView;
import com.belrevia.bto.toozos.app.ui.home.cardstack.view.AppLauncherGridView;

/**
 * Implements ViewBinding, so getRoot is the contract point for callers such as an activity passing
 * the root to setContentView.
 */
public final class ActivityHomeBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is the same object as the public root field,
     * because bind passes the one cast rootView for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToozFloatingActionButton addAppsButton;

    @NonNull
    public final Guideline addAppsGuideline;

    @NonNull
    public final AppLauncherGridView appLauncherGridView;

    @NonNull
    public final BatteryLayout batteryLayout;

    @NonNull
    public final TextView batteryPercentTextView;

    @NonNull
    public final ToozFloatingActionButton brightnessCardView;

    @NonNull
    public final LinearLayout buttonGroup;

    @NonNull
    public final ToozFloatingActionButton closeButton;

    @NonNull
    public final ConstraintLayout closeStackButton;

    @NonNull
    public final AppCompatImageView connectionStatusImageView;

    @NonNull
    public final TextView connectionStatusTextView;

    @NonNull
    public final ConstraintLayout detailsView;

    @NonNull
    public final ToozFloatingActionButton doNotDisturbToozFloatingActionButton;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final TextView glassNameTextView;

    @NonNull
    public final Guideline glassesGuideline;

    @NonNull
    public final LinearLayout glassesView;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View gridOverlay;

    @NonNull
    public final ToozFloatingActionButton muteButton;

    @NonNull
    public final ToozFloatingActionButton openButton;

    /**
     * Not found by id. It is the inflated root itself, cast to ConstraintLayout in bind, so it is
     * identical to rootView.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView settingsImageView;

    @NonNull
    public final Guideline stackGuideline;

    @NonNull
    public final CardStackView stackView1;

    @NonNull
    public final ToozCardView toozCardView;

    @NonNull
    public final Guideline toozLogoGuideline;

    @NonNull
    public final AppCompatImageView toozLogoImageView;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToozFloatingActionButton addAppsButton,
            @NonNull Guideline addAppsGuideline, @NonNull AppLauncherGridView appLauncherGridView,
            @NonNull BatteryLayout batteryLayout, @NonNull TextView batteryPercentTextView,
            @NonNull ToozFloatingActionButton brightnessCardView,
            @NonNull LinearLayout buttonGroup, @NonNull ToozFloatingActionButton closeButton,
            @NonNull ConstraintLayout closeStackButton,
            @NonNull AppCompatImageView connectionStatusImageView,
            @NonNull TextView connectionStatusTextView,
            @NonNull ConstraintLayout detailsView,
            @NonNull ToozFloatingActionButton doNotDisturbToozFloatingActionButton,
            @NonNull FrameLayout fragmentContainer,
            @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2,
            @NonNull TextView glassNameTextView, @NonNull Guideline glassesGuideline,
            @NonNull LinearLayout glassesView, @NonNull View gridOverlay,
            @NonNull ToozFloatingActionButton muteButton, @NonNull ToozFloatingActionButton openButton,
            @NonNull ConstraintLayout root, @NonNull AppCompatImageView settingsImageView,
            @NonNull Guideline stackGuideline, @NonNull CardStackView stackView1,
            @NonNull ToozCardView toozCardView, @NonNull Guideline toozLogoGuideline,
            @NonNull AppCompatImageView toozLogoImageView) {
        this.rootView = rootView;
        this.addAppsButton = addAppsButton;
        this.addAppsGuideline = addAppsGuideline;
        this.appLauncherGridView = appLauncherGridView;
        this.batteryLayout = batteryLayout;
        this.batteryPercentTextView = batteryPercentTextView;
        this.brightnessCardView = brightnessCardView;
        this.buttonGroup = buttonGroup;
        this.closeButton = closeButton;
        this.closeStackButton = closeStackButton;
        this.connectionStatusImageView = connectionStatusImageView;
        this.connectionStatusTextView = connectionStatusTextView;
        this.detailsView = detailsView;
        this.doNotDisturbToozFloatingActionButton = doNotDisturbToozFloatingActionButton;
        this.fragmentContainer = fragmentContainer;
        this.frameLayout = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.glassNameTextView = glassNameTextView;
        this.glassesGuideline = glassesGuideline;
        this.glassesView = glassesView;
        this.gridOverlay = gridOverlay;
        this.muteButton = muteButton;
        this.openButton = openButton;
        this.root = root;
        this.settingsImageView = settingsImageView;
        this.stackGuideline = stackGuideline;
        this.stackView1 = stackView1;
        this.toozCardView = toozCardView;
        this.toozLogoGuideline = toozLogoGuideline;
        this.toozLogoImageView = toozLogoImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing no parent means the root's layout_* XML attributes have no parent to build
     * LayoutParams against, so LayoutInflater ignores them.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is wanted, so the inflater returns
        // the layout's own root rather than the parent. The parent still supplies LayoutParams for
        // that root. If attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, and the lookups search only the inflated tree under root, so
        // attaching does not change what bind finds.
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout. A view of another type fails with
     * ClassCastException at the root cast, but only after the lookups before that cast have all
     * succeeded. An earlier missing id is reported first.
     */
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed lookup leaves the labelled block with id holding the id it was looking for.
        // The only way out without break is the return at the end. Control therefore reaches the
        // throw below only on failure.
        missingId: {
            id = R.id.add_apps_button;
            // findChildViewById searches the descendants of rootView but not rootView itself. The
            // result is cast to the declared type on assignment, so a view of the wrong class
            // throws ClassCastException rather than giving null.
            ToozFloatingActionButton addAppsButton = ViewBindings.findChildViewById(rootView, id);
            if (addAppsButton == null) {
                // Lookups run in this fixed order, so when several ids are missing only the first
                // is reported. For example, if both close_button and mute_button are absent, the
                // message names close_button.
                break missingId;
            }

            id = R.id.add_apps_guideline;
            Guideline addAppsGuideline = ViewBindings.findChildViewById(rootView, id);
            if (addAppsGuideline == null) {
                break missingId;
            }

            id = R.id.app_launcher_grid_view;
            AppLauncherGridView appLauncherGridView = ViewBindings.findChildViewById(rootView, id);
            if (appLauncherGridView == null) {
                break missingId;
            }

            id = R.id.battery_layout;
            BatteryLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
            if (batteryLayout == null) {
                break missingId;
            }

            id = R.id.battery_percent_text_view;
            TextView batteryPercentTextView = ViewBindings.findChildViewById(rootView, id);
            if (batteryPercentTextView == null) {
                break missingId;
            }

            id = R.id.brightness_card_view;
            ToozFloatingActionButton brightnessCardView = ViewBindings.findChildViewById(rootView, id);
            if (brightnessCardView == null) {
                break missingId;
            }

            id = R.id.button_group;
            LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
            if (buttonGroup == null) {
                break missingId;
            }

            id = R.id.close_button;
            ToozFloatingActionButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.close_stack_button;
            ConstraintLayout closeStackButton = ViewBindings.findChildViewById(rootView, id);
            if (closeStackButton == null) {
                break missingId;
            }

            id = R.id.connection_status_image_view;
            AppCompatImageView connectionStatusImageView = ViewBindings.findChildViewById(rootView, id);
            if (connectionStatusImageView == null) {
                break missingId;
            }

            id = R.id.connection_status_text_view;
            TextView connectionStatusTextView = ViewBindings.findChildViewById(rootView, id);
            if (connectionStatusTextView == null) {
                break missingId;
            }

            id = R.id.details_view;
            ConstraintLayout detailsView = ViewBindings.findChildViewById(rootView, id);
            if (detailsView == null) {
                break missingId;
            }

            id = R.id.do_not_disturb_tooz_floating_action_button;
            ToozFloatingActionButton doNotDisturbToozFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
            if (doNotDisturbToozFloatingActionButton == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.frameLayout2;
            FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout2 == null) {
                break missingId;
            }

            id = R.id.glass_name_text_view;
            TextView glassNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (glassNameTextView == null) {
                break missingId;
            }

            id = R.id.glasses_guideline;
            Guideline glassesGuideline = ViewBindings.findChildViewById(rootView, id);
            if (glassesGuideline == null) {
                break missingId;
            }

            id = R.id.glasses_view;
            LinearLayout glassesView = ViewBindings.findChildViewById(rootView, id);
            if (glassesView == null) {
                break missingId;
            }

            id = R.id.grid_overlay;
            View gridOverlay = ViewBindings.findChildViewById(rootView, id);
            if (gridOverlay == null) {
                break missingId;
            }

            id = R.id.mute_button;
            ToozFloatingActionButton muteButton = ViewBindings.findChildViewById(rootView, id);
            if (muteButton == null) {
                break missingId;
            }

            id = R.id.open_button;
            ToozFloatingActionButton openButton = ViewBindings.findChildViewById(rootView, id);
            if (openButton == null) {
                break missingId;
            }

            // The root has no child lookup, since findChildViewById never returns rootView. It is
            // cast directly instead, and this cast is where a non-ConstraintLayout root fails.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.settings_image_view;
            AppCompatImageView settingsImageView = ViewBindings.findChildViewById(rootView, id);
            if (settingsImageView == null) {
                break missingId;
            }

            id = R.id.stack_guideline;
            Guideline stackGuideline = ViewBindings.findChildViewById(rootView, id);
            if (stackGuideline == null) {
                break missingId;
            }

            id = R.id.stack_view1;
            CardStackView stackView1 = ViewBindings.findChildViewById(rootView, id);
            if (stackView1 == null) {
                break missingId;
            }

            id = R.id.tooz_card_view;
            ToozCardView toozCardView = ViewBindings.findChildViewById(rootView, id);
            if (toozCardView == null) {
                break missingId;
            }

            id = R.id.tooz_logo_guideline;
            Guideline toozLogoGuideline = ViewBindings.findChildViewById(rootView, id);
            if (toozLogoGuideline == null) {
                break missingId;
            }

            id = R.id.tooz_logo_image_view;
            AppCompatImageView toozLogoImageView = ViewBindings.findChildViewById(rootView, id);
            if (toozLogoImageView == null) {
                break missingId;
            }

            // rootView is cast again here and passed as the first argument, while the local root
            // from the earlier cast fills the root parameter. Both refer to one object.
            return new ActivityHomeBinding((ConstraintLayout) rootView, addAppsButton,
                    addAppsGuideline, appLauncherGridView, batteryLayout, batteryPercentTextView,
                    brightnessCardView, buttonGroup, closeButton, closeStackButton,
                    connectionStatusImageView, connectionStatusTextView, detailsView,
                    doNotDisturbToozFloatingActionButton, fragmentContainer, frameLayout,
                    frameLayout2, glassNameTextView, glassesGuideline, glassesView, gridOverlay,
                    muteButton, openButton, root, settingsImageView, stackGuideline, stackView1,
                    toozCardView, toozLogoGuideline, toozLogoImageView);
        }
        // getResourceName turns the numeric id back into its full name, of the form
        // package:id/entry. The message then shows which layout view is absent instead of a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a mismatch between this class and the inflated layout, such as a layout variant
        // that lacks one of these views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
