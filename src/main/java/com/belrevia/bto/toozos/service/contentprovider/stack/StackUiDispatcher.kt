/*
 * Turns StackManager callbacks into two outputs: messages through messageSender and rendered
 * frames through frameSender. While either one is unset, that output is skipped. The dispatcher
 * keeps one GlassesView with home, selected, prompt and stack views, fills the view each event
 * names, switches which view is shown, and renders the shown view into frame bytes. stackState
 * mirrors the last onStackStateChanged value and decides whether an event that touches a view
 * other than the current one also sends a frame.
 */
package com.belrevia.bto.toozos.service.contentprovider.stack

import android.content.Context
import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.common.message.stack.response.CardAddedMessage
import com.belrevia.bto.toozos.common.message.stack.response.CardPlaceChangedMessage
import com.belrevia.bto.toozos.common.message.stack.response.CardRemovedMessage
import com.belrevia.bto.toozos.common.message.stack.response.CardSelectedMessage
import com.belrevia.bto.toozos.common.message.stack.response.CardUpdatedMessage
import com.belrevia.bto.toozos.dagger.service.ServiceScope
import com.belrevia.bto.toozos.extensions.isHomeScreen
import com.belrevia.bto.toozos.service.glasses.GlassesSlotView
import com.belrevia.bto.toozos.service.glasses.GlassesView
import javax.inject.Inject
import timber.log.Timber
import tooz.bto.toozifier.frame.FrameUtil
import tooz.bto.toozifier.internal.util.FrameIdGenerator

@ServiceScope
class StackUiDispatcher @Inject constructor(
        context: Context,
        private val settingsParameters: SettingsParameters,
        private val glassParameters: GlassParameters
) : StackEventListener {

    /**
     * This one instance keeps the slot contents between events, and sendFrame renders whatever it
     * currently shows.
     */
    private val glassesView = GlassesView(context)

    private val frameIdGenerator = FrameIdGenerator()
    /**
     * While this is null, views still update but no frame leaves.
     */
    var frameSender: FrameSender? = null

    /**
     * Set only by onStackStateChanged, and it starts at HOME like StackManager.
     */
    private var stackState = StackManager.StackState.HOME

    var messageSender: MessageSender? = null

    override fun onCardAdded(card: Card, position: Int) {
        Timber.d("onCardAdded $card $position")
        messageSender?.sendMessage(CardAddedMessage(card, position))
    }

    override fun onCardRemoved(card: Card, position: Int, homeCard: Card?, wasSelected: Boolean) {
        Timber.d("onCardRemoved card: $card position: $position homeCard: $homeCard wasSelected: $wasSelected")
        messageSender?.sendMessage(CardRemovedMessage(card, position, homeCard!!))

        // Only the removal of the selected card changes the glasses. The home card fills both the
        // home and selected slots, and the home view is shown.
        if (wasSelected) {
            // send tekstura for home view to show
            if (homeCard != null) {
                glassesView.homeView.setContent(homeCard)
                glassesView.selectedView.setContent(homeCard)
            }
            glassesView.showHomeView()
            // StackManager may switch to HOME after this callback, and onStackStateChanged sends
            // no frame of its own.
            if (stackState == StackManager.StackState.SELECTED) {
                sendFrame()
            }
        }
    }

    override fun onCardPlaceChanged(previousPosition: Int, newPosition: Int, card: Card) {
        Timber.d("onCardPlaceChanged card: $card previousPosition: $previousPosition newPosition: $newPosition")
        messageSender?.sendMessage(CardPlaceChangedMessage(card, previousPosition, newPosition))

    }

    override fun onCardUpdated(card: Card, position: Int, cardPositionState: StackManager.StackState) {
        Timber.d("onCardUpdated card: $card position: $position cardPositionState: $cardPositionState")
        messageSender?.sendMessage(CardUpdatedMessage(card))

        // The stack view is refreshed for every updated card, but a frame follows only in STACK.
        glassesView.stackView.updateCard(card)
        if (stackState == StackManager.StackState.STACK) {
            sendFrame()
        }

        // A home-screen card updates the home slot whatever cardPositionState says. Otherwise only
        // SELECTED and PROMPT have slots, and a STACK card needs nothing more.
        if (card.isHomeScreen()) {
            updateSlotAndSendFrameIfNeeded(glassesView.homeView, card, StackManager.StackState.HOME)
        } else if (cardPositionState == StackManager.StackState.SELECTED) {
            updateSlotAndSendFrameIfNeeded(glassesView.selectedView, card, cardPositionState)
        } else if (cardPositionState == StackManager.StackState.PROMPT) {
            updateSlotAndSendFrameIfNeeded(glassesView.promptView, card, cardPositionState)
        }
    }

    private fun updateSlotAndSendFrameIfNeeded(glassesCardSlotView: GlassesSlotView, card: Card, cardPositionState: StackManager.StackState) {
        Timber.d("updateSlotAndSendFrameIfNeeded card: $card glassesCardSlotView: $glassesCardSlotView cardPositionState: $cardPositionState")

        glassesCardSlotView.setContent(card)
        // The slot is always filled, but a frame follows only when its state is the one on screen.
        // For example, updating the prompted card while in SELECTED fills promptView without
        // sending a frame.
        if (stackState == cardPositionState) {
            sendFrame()
        }
    }

    override fun onCardSelected(card: Card, position: Int, cardCountBehindSelectedCard: Int) {
        Timber.d("onCardSelected card: $card position: $position cardCountBehindSelectedCard: $cardCountBehindSelectedCard")
        messageSender?.sendMessage(CardSelectedMessage(card, cardCountBehindSelectedCard))

        // The home-screen check on the card picks the slot, not its position. Both branches end in
        // a frame.
        if (card.isHomeScreen()) {
            glassesView.homeView.setContent(card)
            glassesView.showHomeView()
        } else {
            glassesView.selectedView.setContent(card)
            glassesView.showSelectedView()
        }
        sendFrame()
    }

    override fun onCardPrompted(card: Card, position: Int) {
        Timber.d("onCardPrompted $card $position")
        glassesView.promptView.setContent(card)
        glassesView.showPromptView()
        // The prompt is rendered at once, whatever the mirrored state.
        sendFrame()
    }

    override fun onPromptRemoved() {
        Timber.d("onPromptRemoved")
        glassesView.hidePromptView()
        // The frame is sent whatever stackState is.
        sendFrame()
    }

    override fun onStackScrolled(position: Int, cards: List<Card>) {
        Timber.d("onStackScrolled $position")
        glassesView.showStackView()
        // subList is a view from the scroll index to the end. For example, position 2 of 5 cards
        // shows the last 3. The stack view is shown on every scroll, even outside STACK.
        glassesView.stackView.setContent(cards.subList(position, cards.size))
        if (stackState == StackManager.StackState.STACK) {
            sendFrame()
        }
    }

    override fun onStackStateChanged(stackState: StackManager.StackState) {
        Timber.d("onStackStateChanged $stackState")
        // No frame is sent here. In StackManager, the event fired next, such as onStackScrolled,
        // onCardSelected or onCardPrompted, sends it.
        this.stackState = stackState

        when (stackState) {
            StackManager.StackState.HOME -> glassesView.showHomeView()
            StackManager.StackState.SELECTED -> glassesView.showSelectedView()
            StackManager.StackState.STACK -> glassesView.showStackView()
            StackManager.StackState.PROMPT -> glassesView.showPromptView()
        }
    }

    /**
     * Renders whichever view glassesView currently shows, each frame with a new id; isImportant is
     * false only in HOME.
     */
    fun sendFrame() {
        // the third parameter of sendFrame keeps its default value
        frameSender?.sendFrame(frameIdGenerator.getNextFrameId(),
                FrameUtil.getFocusFrameBytes(glassesView),
                correctImage = glassParameters.imageCorrectionState,
                isImportant = stackState != StackManager.StackState.HOME,
                isPartialFramesEnabled = settingsParameters.isPartialFramesEnabled()
        )
    }
}
