/*
 * Defines the expanded card-stack page, which raises the glasses view, the stack, the add-apps
 * button and the grid overlay above the other views, and its single way out. A glasses click, an
 * add-apps click or a card selection all lead to the apps page. That exit reverses the expansion's
 * fades and grid scaling while the stack shrinks. The target state's elevations are changed twice:
 * once when the shrink starts, and again when the stack reports that its card faded out.
 */
package com.belrevia.bto.toozos.app.ui.home.home.state

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import com.belrevia.bto.toozos.app.ui.home.cardstack.newcardstack.CardStackView
import com.belrevia.bto.toozos.app.ui.home.home.HomeStateManager
import com.belrevia.bto.toozos.extensions.toPX

class ExpandedStackState(homeStateManager: HomeStateManager) : HomePageState(homeStateManager) {
    override var glassesViewElevation = 3.toPX
    override var stackElevation = 2.toPX
    override var addAppsButtonElevation = 3.toPX
    override var gridOverlayElevation = 1.toPX

    override fun onGlassesClicked() {
        onCardSelected()
    }

    override fun onAddAppsButtonClicked() {
        onCardSelected()
    }

    override fun onCardSelected() {
        navigateToAppsState(homeStateManager.appsPageState)
    }

    override fun navigateToAppsState(state: HomePageState) {
        with(homeStateManager) {
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 500
                addUpdateListener {
                    val normalizedProgress = it.animatedValue as Float

                    stackCloseButton.alpha = 1 - normalizedProgress
                    buttonGroup.alpha = normalizedProgress
                    addAppsButton.alpha = 1 - normalizedProgress
                    appLauncherGridView.alpha = normalizedProgress
                    toozCardView.alpha = normalizedProgress
                }
                start()
            }
            cardStackView.shrink()
            // Only the target state's fields are written here, which keeps the stack above the
            // card while it shrinks; this block does not set the views' elevation itself.
            state.toozCardViewElevation = 0
            state.stackElevation = 2.toPX
            cardStackView.setAnimationListener(object : CardStackView.CardAnimationListener {
                override fun onCardFadedOut() {
                    // Once the card has faded out, clicks come back, the stack is hidden and
                    // repositioned, and the card is lifted above the stack, with the new
                    // elevations written both to the state and to the views.
                    toozCardView.isClickable = true
                    cardStackView.hide()
                    cardStackView.updateStackPosition()
                    state.toozCardViewElevation = 2.toPX
                    state.stackElevation = 0.toPX
                    toozCardView.setElevation(state.toozCardViewElevation)
                    cardStackView.setElevation(state.stackElevation)
                }

                override fun onCardStackShrinked(cardPosition: Int) {
                    // intentionally blank
                }

                override fun onCardStackExpanded() {
                    // intentionally blank
                }
            })

            ObjectAnimator.ofFloat(appLauncherGridView, "scaleX", 0f, 1f).apply {
                duration = 500
                start()
            }
            ObjectAnimator.ofFloat(appLauncherGridView, "scaleY", 0f, 1f).apply {
                duration = 500
                start()
            }
        }
        // Set before the fade-out callback fires, so the apps state is already current while the
        // card still cannot be clicked.
        homeStateManager.currentState = state
    }
}
