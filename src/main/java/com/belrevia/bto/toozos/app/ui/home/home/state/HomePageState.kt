/*
 * Base class for the home screen's page states. Each state holds target elevations, alphas,
 * guideline percents and glasses size for the views owned by the manager. Subclasses set their own
 * values and animate toward another state's values with the interpolation helpers. stateChosen
 * pushes a state's elevations onto those views. Every navigation hook and event handler does
 * nothing unless a subclass overrides it.
 */
package com.belrevia.bto.toozos.app.ui.home.home.state

import android.view.View
import androidx.core.view.ViewCompat
import com.belrevia.bto.toozos.app.ui.home.home.HomePageInteractionEventListener
import com.belrevia.bto.toozos.app.ui.home.home.HomeStateManager
import com.belrevia.bto.toozos.extensions.toPX

abstract class HomePageState(
    protected val homeStateManager: HomeStateManager
) : HomePageInteractionEventListener {

    /**
     * The guideline percents come in pairs, and init picks the low-density value whenever the
     * manager's lowDensity flag is set.
     */
    companion object {
        const val DEFAULT_GLASSES_GUIDELINE = 0.06f
        const val DEFAULT_ARROW_IMAGE_GUIDELINE = 0.12f
        const val DEFAULT_STACK_GUIDELINE = 0.15f
        const val LOW_DENSITY_GLASSES_GUIDELINE = 0.03f
        const val LOW_DENSITY_STACK_GUIDELINE = 0.1f
        const val LOW_DENSITY_ARROW_IMAGE_GUIDELINE = 0.09f
    }

    /**
     * Unset fields stay at zero, which means fully transparent for alphas and flat for elevations.
     */
    open var glassesViewElevation: Int = 0
    open var toozCardViewElevation: Int = 0
    open var detailsViewElevation: Int = 0
    open var gridElevation: Int = 0
    open var buttonGroupElevation: Int = 0
    open var stackElevation: Int = 0
    open var settingsViewElevation: Int = 0
    open var gridOverlayElevation: Int = 0
    open var addAppsButtonElevation: Int = 0
    open var glassesAlpha: Float = 0.toFloat()
    open var appLauncherAlpha: Float = 0.toFloat()
    open var buttonGroupAlpha: Float = 0.toFloat()
    open var addAppsAlpha: Float = 0.toFloat()
    open var arrowRotation: Float = 0.toFloat()
    open var arrowImageViewAlpha: Float = 0.toFloat()
    open var settingsImageViewAlpha: Float = 0.toFloat()
    open var toozLogoAlpha: Float = 0.toFloat()
    open var detailsViewAlpha: Float = 0.toFloat()
    open var arrowImageGuidelinePercent: Float = 0.toFloat()
    open var glassesGuidelinePercent: Float = 0.toFloat()
    open var stackGuidelinePercent: Float = 0.toFloat()
    open var glassesViewWidth: Int = 0
    open var glassesViewHeight: Int = 0

    /**
     * This runs before any subclass init, so subclasses can override every value set here.
     */
    init {
        this.glassesGuidelinePercent =
                if (homeStateManager.lowDensity) LOW_DENSITY_GLASSES_GUIDELINE else DEFAULT_GLASSES_GUIDELINE
        this.stackGuidelinePercent =
                if (homeStateManager.lowDensity) LOW_DENSITY_STACK_GUIDELINE else DEFAULT_STACK_GUIDELINE
        this.glassesViewWidth = 100.toPX
        // glassesViewWidth is read through its open getter, so a subclass override supplies the
        // width. A width of 300 with a ratio of 0.5 gives a height of 150.
        this.glassesViewHeight = (glassesViewWidth * homeStateManager.glassesViewRatio).toInt()
        this.buttonGroupAlpha = 1f
        this.addAppsAlpha = 1f
        this.arrowRotation = 180f
        this.arrowImageGuidelinePercent =
                if (homeStateManager.lowDensity) LOW_DENSITY_ARROW_IMAGE_GUIDELINE else DEFAULT_ARROW_IMAGE_GUIDELINE
    }

    /**
     * These hooks do nothing here; a subclass overrides the ones it can leave from.
     */
    protected open fun navigateToGlassesState(state: HomePageState) {}

    protected open fun navigateToAppsState(state: HomePageState) {}

    protected open fun navigateToExpandedStackState(state: HomePageState) {}

    protected open fun navigateToMiddleState(state: HomePageState) {}

    /**
     * This is a linear blend: fraction 0 gives start and 1 gives end. With start 1, end 0 and
     * fraction 0.25 it gives 0.75. The fraction is not clamped.
     */
    protected fun getValue(start: Float, end: Float, fraction: Float): Float {
        return start - (start - end) * fraction
    }

    /**
     * Int inputs give a Float result, which callers convert back with toInt().
     */
    protected fun getValue(start: Int, end: Int, fraction: Float): Float {
        return start - (start - end) * fraction
    }

    // Reaches the end value once fraction hits end_threshold, then holds it.
    protected fun getValueWithEndOffset(start: Float, end: Float, fraction: Float, end_threshold: Float): Float {
        // With threshold 0.5, fraction 0.25 gives a factor of 0.5, so start 1 and end 0 give 0.5.
        // Any fraction of 0.5 or more gives the end value. The threshold must be nonzero.
        return start - (start - end) * (fraction.coerceAtMost(end_threshold) / end_threshold);
    }

    protected fun getValueWithEndOffset(start: Int, end: Int, fraction: Float, end_threshold: Float): Float {
        return start - (start - end) * (fraction.coerceAtMost(end_threshold) / end_threshold);
    }

    // Holds the start value until fraction passes start_threshold, then interpolates to the end value.
    protected fun getValueWithStartOffset(start: Float, end: Float, fraction: Float, start_threshold: Float): Float {
        // With threshold 0.2 and fraction 0.6, the factor is 1 - 0.4/0.8 = 0.5. Any fraction at or
        // below 0.2 gives factor 0, which returns start. The threshold must be below 1.
        return start - (start - end) * (1 - (1 - maxOf(fraction, start_threshold)) / (1 - start_threshold))
    }

    protected fun getValueWithStartOffset(start: Int, end: Int, fraction: Float, start_threshold: Float): Float {
        return start - (start - end) * (1 - (1 - maxOf(fraction, start_threshold)) / (1 - start_threshold))
    }

    /**
     * This extension takes an Int, so it is chosen over View's Float setElevation for Int
     * arguments, and it passes the value through ViewCompat.
     */
    fun View.setElevation(elevation: Int){
        ViewCompat.setElevation(this, elevation.toFloat())
    }

    /**
     * Applies this state's elevations, which decide which views draw on top.
     */
    open fun stateChosen() {
        // A higher elevation draws on top; the glasses page, for example, puts its overlay at 1
        // below its other views at 2.
        homeStateManager.cardStackView.setElevation(stackElevation)
        homeStateManager.settingsImageView.setElevation(settingsViewElevation)
        homeStateManager.glassesView.setElevation(glassesViewElevation)
        homeStateManager.detailedView.setElevation(detailsViewElevation)
        homeStateManager.addAppsButton.setElevation(addAppsButtonElevation)
        homeStateManager.gridOverlay.setElevation(gridOverlayElevation)
        homeStateManager.appLauncherGridView.setElevation(gridElevation)
        homeStateManager.buttonGroup.setElevation(buttonGroupElevation)
        homeStateManager.toozCardView.setElevation(toozCardViewElevation)
    }

    /**
     * Events a state does not override are ignored; GlassesPageState handles only card clicks and
     * upward swipes.
     */
    override fun onAddAppsButtonClicked() {

    }

    override fun onGlassesClicked() {

    }

    override fun onCardSelected() {

    }

    override fun onCardSwipedUp() {

    }

    override fun onCardSwipedDown() {

    }

    override fun onCardClicked() {

    }


}
