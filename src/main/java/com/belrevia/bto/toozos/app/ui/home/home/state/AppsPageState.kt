/*
 * Defines the page that shows the app launcher grid, with its own guideline, alpha and elevation
 * targets, and the two animated exits from it. A swipe down returns to the glasses page by
 * tweening the guidelines, the glasses view size and several alphas over 500 ms. A card click
 * instead expands the card stack and shrinks the grid away. Both transitions start their animators
 * and then make the target current at once, so input that arrives mid-animation is already handled
 * by the target.
 */
package com.belrevia.bto.toozos.app.ui.home.home.state

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.daasuu.ei.Ease
import com.daasuu.ei.EasingInterpolator
import com.belrevia.bto.toozos.app.ui.home.home.HomeStateManager
import com.belrevia.bto.toozos.extensions.toPX

class AppsPageState(homeStateManager: HomeStateManager) : HomePageState(homeStateManager) {
    /**
     * On low-density screens the stack guideline sits at 6% of the parent instead of 10%.
     */
    override var stackGuidelinePercent = if (homeStateManager.lowDensity) 0.06f else 0.1f
    override var addAppsAlpha = 0f
    override var appLauncherAlpha = 1f

    override var toozCardViewElevation = 2.toPX
    override var gridElevation = 2.toPX
    override var buttonGroupElevation = 2.toPX

    override fun navigateToGlassesState(state: HomePageState) {
        super.navigateToGlassesState(state)
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            addUpdateListener {
                // Each frame recomputes every property from this state's value, the target's value
                // and the eased progress, so nothing builds up from one frame to the next.
                val normalizedProgress = it.animatedValue as Float

                homeStateManager.glassesGuideline.setGuidelinePercent(
                    getValue(
                        glassesGuidelinePercent,
                        state.glassesGuidelinePercent,
                        normalizedProgress
                    )
                )

                homeStateManager.stackGuideline.setGuidelinePercent(
                    getValue(stackGuidelinePercent, state.stackGuidelinePercent, normalizedProgress)
                )

                homeStateManager.toozCardView.setCustomWidthAndHeight(true, normalizedProgress)

                val glassesViewSize = getValue(
                    glassesViewWidth,
                    state.glassesViewWidth,
                    normalizedProgress
                ).toInt()

                homeStateManager.glassesView.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = glassesViewSize
                    // Height follows width through the fixed ratio: a 300 px width with ratio 1.5
                    // gives 200 px, and the integer cast truncates any fraction.
                    height = (glassesViewSize / homeStateManager.glassesViewRatio).toInt()
                }

                homeStateManager.appLauncherGridView.alpha =
                    getValueWithEndOffset(
                        appLauncherAlpha,
                        state.appLauncherAlpha,
                        normalizedProgress,
                        0.5f
                    )
                homeStateManager.glassesView.alpha =
                    getValue(glassesAlpha, state.glassesAlpha, normalizedProgress)

                val detailsViewAlpha = getValueWithStartOffset(
                    detailsViewAlpha,
                    state.detailsViewAlpha,
                    normalizedProgress,
                    0.5f
                )

                // One value drives the details view, the logo and the settings icon, so all three
                // fade together.
                homeStateManager.detailedView.alpha = detailsViewAlpha
                homeStateManager.toozLogoView.alpha = detailsViewAlpha
                homeStateManager.settingsImageView.alpha = detailsViewAlpha

                homeStateManager.buttonGroup.alpha = getValueWithEndOffset(
                    buttonGroupAlpha,
                    state.buttonGroupAlpha,
                    normalizedProgress,
                    0.2f
                )
            }
            // Cubic-in easing starts slowly and speeds up toward the end of the 500 ms.
            interpolator = EasingInterpolator(Ease.CUBIC_IN)
            start()
        }
        // Assigned as soon as start() returns, not when the animation ends.
        homeStateManager.currentState = state
    }

    override fun onCardSwipedDown() {
        navigateToGlassesState(homeStateManager.glassesPageState)
    }

    override fun onCardClicked() {
        navigateToExpandedStackState(homeStateManager.expandedStackState)
    }

    override fun navigateToExpandedStackState(state: HomePageState) {
        with(homeStateManager) {
            // Card clicks stay off until the expanded stack's card fade-out callback turns them
            // back on.
            toozCardView.isClickable = false
            cardStackView.expand()
            // Alpha is zeroed before show() so the stack fades in from invisible instead of
            // appearing at full opacity.
            cardStackView.alpha = 0f
            cardStackView.show()
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 500
                addUpdateListener {
                    val normalizedProgress = it.animatedValue as Float

                    // Cross-fade: the close button, the add-apps button and the stack rise from 0
                    // to 1, while the button group, the grid and the card fall from 1 to 0 by the
                    // same amount.
                    stackCloseButton.alpha = normalizedProgress
                    buttonGroup.alpha = 1 - normalizedProgress
                    addAppsButton.alpha = normalizedProgress
                    appLauncherGridView.alpha = 1 - normalizedProgress
                    cardStackView.alpha = normalizedProgress
                    toozCardView.alpha = 1 - normalizedProgress
                }
                start()
            }
            // The grid also scales to zero on both axes while it fades; the expanded state scales
            // it back to 1.
            ObjectAnimator.ofFloat(appLauncherGridView, "scaleX", 1f, 0f).apply {
                duration = 500
                start()
            }
            ObjectAnimator.ofFloat(appLauncherGridView, "scaleY", 1f, 0f).apply {
                duration = 500
                start()
            }
        }
        homeStateManager.currentState = state
    }
}
