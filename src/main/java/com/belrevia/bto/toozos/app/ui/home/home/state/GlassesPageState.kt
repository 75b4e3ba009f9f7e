/*
 * Describes the home screen's glasses page, where the glasses view takes the manager's live
 * glasses width, the button group is hidden and the details, settings and logo views are fully
 * visible. A card click or an upward swipe moves to the manager's apps page state. That move runs
 * a 500 ms cubic-in animation that blends guidelines, glasses size and alphas from this state's
 * values to the target's. The manager's current state is switched to the target as soon as the
 * animation starts.
 */
package com.belrevia.bto.toozos.app.ui.home.home.state

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.daasuu.ei.Ease
import com.daasuu.ei.EasingInterpolator
import com.belrevia.bto.toozos.app.ui.home.home.HomeStateManager
import com.belrevia.bto.toozos.extensions.toPX

class GlassesPageState(homeStateManager: HomeStateManager) : HomePageState(homeStateManager) {

    // Always reflects the current glasses width of the manager.
    override var glassesViewWidth: Int = homeStateManager.glassesWidth
        get() = homeStateManager.glassesWidth

    /**
     * The base init has already run, so these assignments replace its density-based guidelines and
     * zero defaults with this page's fixed values.
     */
    init {
        glassesViewHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        buttonGroupAlpha = 0f
        glassesAlpha = 1f
        settingsImageViewAlpha = 1f
        toozLogoAlpha = 1f
        detailsViewAlpha = 1f
        stackGuidelinePercent = 0.76f
        glassesGuidelinePercent = 0.2f
        settingsViewElevation = 2.toPX
        glassesViewElevation = 2.toPX
        detailsViewElevation = 2.toPX
        toozCardViewElevation = 2.toPX
        gridOverlayElevation = 1.toPX
    }

    override fun onCardClicked() {
        navigateToAppsState(homeStateManager.appsPageState)
    }


    /**
     * Swiping the card up starts the same transition as a click.
     */
    override fun onCardSwipedUp() {
        onCardClicked()
    }

    override fun navigateToAppsState(state: HomePageState) {
        super.navigateToAppsState(state)
        super.navigateToGlassesState(state)

        // Each frame gets the eased fraction from 0 to 1 and blends every property from this state
        // toward the target.
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            addUpdateListener {
                with(homeStateManager) {
                    val percentage = it.animatedValue as Float
                    glassesGuideline.setGuidelinePercent(getValue(glassesGuidelinePercent, state.glassesGuidelinePercent, percentage))
                    stackGuideline.setGuidelinePercent(getValue(stackGuidelinePercent, state.stackGuidelinePercent, percentage))
                    toozCardView.setCustomWidthAndHeight(false, percentage)
                    glassesView.apply {
                        // The height is derived by dividing the width by glassesViewRatio, so a
                        // width of 300 with a ratio of 1.5 gives a height of 200.
                        val width = getValue(glassesViewWidth, state.glassesViewWidth, percentage).toInt();
                        layoutParams.apply {
                            this.width = width
                            this.height = (width / glassesViewRatio).toInt();
                        }
                        // Assigning layoutParams back makes the view apply the changed size
                        // instead of keeping the old one.
                        layoutParams = this.layoutParams
                    }
                    // These three views reach their target alpha at half the animation and hold it
                    // for the rest.
                    detailedView.alpha = getValueWithEndOffset(this@GlassesPageState.detailsViewAlpha, state.detailsViewAlpha, percentage, 0.5f)
                    toozLogoView.alpha = getValueWithEndOffset(this@GlassesPageState.detailsViewAlpha, state.detailsViewAlpha, percentage, 0.5f)
                    settingsImageView.alpha = getValueWithEndOffset(this@GlassesPageState.detailsViewAlpha, state.detailsViewAlpha, percentage, 0.5f)
                    // The button group keeps its start alpha until the fraction reaches 0.2; at
                    // 0.6 it is halfway to the target.
                    buttonGroup.alpha = getValueWithStartOffset(this@GlassesPageState.buttonGroupAlpha, state.buttonGroupAlpha, percentage, 0.2f)
                    appLauncherGridView.alpha = getValueWithStartOffset(this@GlassesPageState.appLauncherAlpha, state.appLauncherAlpha, percentage, 0.5f)
                    glassesView.alpha = getValue(this@GlassesPageState.glassesAlpha, state.glassesAlpha, percentage)
                }
            }
            interpolator = EasingInterpolator(Ease.CUBIC_IN)
        }
        animator.start()
        // The switch happens right after start(), so events during the 500 ms are handled by the
        // target state.
        homeStateManager.currentState = state
    }

}
