/*
 * Holds the home screen's views and layout measurements, and sends each user interaction to
 * whichever page state is current. The four states are built once with a reference back to this
 * manager and read the views from it. They hand control to each other by assigning currentState,
 * whose setter then calls stateChosen on the new state. Every listener method only forwards the
 * call, so behavior depends entirely on the current state, and nothing happens while currentState
 * is null.
 */
package com.belrevia.bto.toozos.app.ui.home.home

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.belrevia.bto.toozos.app.ui.home.ToozCardView
import com.belrevia.bto.toozos.app.ui.home.cardstack.newcardstack.CardStackView
import com.belrevia.bto.toozos.app.ui.home.home.state.AppsPageState
import com.belrevia.bto.toozos.app.ui.home.home.state.ExpandedStackState
import com.belrevia.bto.toozos.app.ui.home.home.state.GlassesPageState
import com.belrevia.bto.toozos.app.ui.home.home.state.HomePageState
import com.belrevia.bto.toozos.app.ui.home.home.state.MiddlePageState

class HomeStateManager(
    val lowDensity: Boolean,
    val screenHeight: Int,
    val glassesWidth: Int,
    val glassesGuideline: Guideline,
    val glassesView: LinearLayout,
    val glassesViewRatio: Float,
    val stackGuideline: Guideline,
    val toozCardView: ToozCardView,
    val detailedView: View,
    val settingsImageView: ImageView,
    val toozLogoView: View,
    val cardStackView: CardStackView,
    val buttonGroup: View,
    val addAppsButton: View,
    val appLauncherGridView: View,
    val appLauncherGridViewHeight: Int,
    val gridOverlay: View,
    val stackCloseButton: ConstraintLayout,
) : HomePageInteractionEventListener {
    /**
     * These must stay above the init block, because property initializers run in source order; if
     * init came first, it would assign a glassesPageState that is not built yet.
     */
    val glassesPageState = GlassesPageState(this)
    val middlePageState = MiddlePageState(this)
    val appsPageState = AppsPageState(this)
    val expandedStackState = ExpandedStackState(this)

    var currentState: HomePageState? = null
        set(value) {
            field = value
            // Runs on every assignment, even when the same state is assigned again; assigning null
            // skips it.
            field?.stateChosen()
        }

    init {
        currentState = glassesPageState
    }

    override fun onCardClicked() {
        currentState?.onCardClicked()
    }

    override fun onCardSwipedUp() {
        currentState?.onCardSwipedUp()
    }

    override fun onCardSwipedDown() {
        currentState?.onCardSwipedDown()
    }

    override fun onGlassesClicked() {
        currentState?.onGlassesClicked()
    }

    override fun onAddAppsButtonClicked() {
        currentState?.onAddAppsButtonClicked()
    }

    override fun onCardSelected() {
        currentState?.onCardSelected()
    }
}
