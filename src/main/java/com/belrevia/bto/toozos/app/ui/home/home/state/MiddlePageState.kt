/*
 * Drives the home screen's middle state, where glasses, card and button group are all visible, and
 * animates the move to the glasses, apps or expanded-stack state. Each navigate method runs a
 * ValueAnimator from 0 to 1 and, on every frame, computes view properties from this state's
 * values, the target state's values and the fraction. The target becomes
 * homeStateManager.currentState as soon as the animation starts, not when it ends, so further
 * input goes to the new state while frames are still running. The input handlers only choose which
 * navigate method to call.
 */
package com.belrevia.bto.toozos.app.ui.home.home.state

import android.animation.ValueAnimator
import com.daasuu.ei.Ease
import com.daasuu.ei.EasingInterpolator
import com.belrevia.bto.toozos.app.ui.home.home.HomeStateManager
import com.belrevia.bto.toozos.extensions.makeInvisible
import com.belrevia.bto.toozos.extensions.toPX

class MiddlePageState(homeStateManager: HomeStateManager) : HomePageState(homeStateManager) {
    /**
     * Elevations and alpha this state declares for the shared home views.
     */
    override var toozCardViewElevation: Int = 2.toPX
    override var buttonGroupElevation: Int = 2.toPX
    override var addAppsButtonElevation: Int = 2.toPX
    override var gridOverlayElevation: Int = 1.toPX

    override var glassesAlpha: Float = 1f

    /**
     * Moves both guidelines and resizes the glasses view over 500 ms with a cubic ease-in.
     */
    override fun navigateToGlassesState(state: HomePageState) {
        super.navigateToGlassesState(state)
        val duration = 500L
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.addUpdateListener { animation ->
            val factor = animation.animatedValue as Float
            homeStateManager.glassesGuideline.setGuidelinePercent(
                getValue(
                    glassesGuidelinePercent,
                    state.glassesGuidelinePercent,
                    factor
                )
            )
            homeStateManager.stackGuideline.setGuidelinePercent(
                getValue(
                    stackGuidelinePercent,
                    state.stackGuidelinePercent,
                    factor
                )
            )

            // The width is recomputed every frame and the height follows it through
            // glassesViewRatio, so the aspect is kept: a width of 600 with a ratio of 2 gives a
            // height of 300.
            val width = getValue(glassesViewWidth, state.glassesViewWidth, factor).toInt()
            // The layout params are assigned back, not just mutated, so the view lays itself out
            // again each frame.
            homeStateManager.glassesView.layoutParams = homeStateManager.glassesView.layoutParams.apply {
                this.width = width
                this.height = (width / homeStateManager.glassesViewRatio).toInt()}

            // Details, logo and settings icon share one alpha, computed with a start offset of
            // 0.5.
            val alpha =
                getValueWithStartOffset(detailsViewAlpha, state.detailsViewAlpha, factor, 0.5f)
            homeStateManager.detailedView.alpha = alpha
            homeStateManager.toozLogoView.alpha = alpha
            homeStateManager.settingsImageView.alpha = alpha

            // The button group and add-apps button share one alpha, computed with an end offset of
            // 0.2.
            val buttonGroupAlpha =
                getValueWithEndOffset(buttonGroupAlpha, state.buttonGroupAlpha, factor, 0.2f)
            homeStateManager.buttonGroup.alpha = buttonGroupAlpha
            homeStateManager.addAppsButton.alpha = buttonGroupAlpha
        }
        animator.interpolator = EasingInterpolator(Ease.CUBIC_IN)
        animator.start()

        homeStateManager.currentState = state
    }

    /**
     * Runs a shorter 300 ms linear animation that moves the stack guideline, resizes the card and
     * cross-fades the add-apps button, app grid and glasses.
     */
    override fun navigateToAppsState(state: HomePageState) {
        super.navigateToAppsState(state)
        super.navigateToGlassesState(state)

        val duration = 300L
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.addUpdateListener { animation ->
            val factor = animation.animatedValue as Float
            val stackGuidelinePercent = getValue(
                stackGuidelinePercent,
                state.stackGuidelinePercent,
                factor
            )
            homeStateManager.stackGuideline.setGuidelinePercent(stackGuidelinePercent)
            // The card sizes itself from the raw fraction, so it follows the same linear timing.
            homeStateManager.toozCardView.setCustomWidthAndHeight(false, factor)

            val addAppsAlpha =
                getValueWithEndOffset(addAppsAlpha, state.addAppsAlpha, factor, 0.5f)
            homeStateManager.addAppsButton.alpha = addAppsAlpha


            val alpha =
                getValueWithStartOffset(appLauncherAlpha, state.appLauncherAlpha, factor, 0.5f)
            homeStateManager.appLauncherGridView.alpha = alpha

            val glassesAlpha =
                getValue(glassesAlpha, state.glassesAlpha, factor)
            homeStateManager.glassesView.alpha = glassesAlpha

        }
        animator.interpolator = EasingInterpolator(Ease.LINEAR)
        animator.start()

        homeStateManager.currentState = state
    }

    /**
     * The stack is expanded and shown before the animation, and the single card is hidden and made
     * unclickable so only the stack reacts to taps.
     */
    override fun navigateToExpandedStackState(state: HomePageState) {
        // Disable visual card
        homeStateManager.toozCardView.isClickable = false
        homeStateManager.toozCardView.makeInvisible()

        homeStateManager.cardStackView.expand()
        homeStateManager.cardStackView.show()

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 500L
        // With no interpolator set, the animator's default is used; at a fraction of 0.25 the
        // glasses and button group sit at 0.75 alpha and the close button at 0.25.
        animator.addUpdateListener { animation ->
            val factor = animation.animatedValue as Float

            homeStateManager.glassesView.alpha = 1 - factor
            homeStateManager.stackCloseButton.alpha = factor
            homeStateManager.buttonGroup.alpha = 1 - factor
        }
        animator.start()

        homeStateManager.currentState = state
    }

    override fun onGlassesClicked() {
        navigateToGlassesState(homeStateManager.glassesPageState)
    }

    override fun onCardSwipedUp() {
        navigateToAppsState(homeStateManager.appsPageState)
    }

    /**
     * Swiping the card down leads to the same glasses state as tapping the glasses.
     */
    override fun onCardSwipedDown() {
        onGlassesClicked()
    }

    override fun onCardClicked() {
        navigateToExpandedStackState(homeStateManager.expandedStackState)
    }

    /**
     * The add-apps button opens the apps state, just like swiping the card up.
     */
    override fun onAddAppsButtonClicked() {
        onCardSwipedUp()
    }
}
