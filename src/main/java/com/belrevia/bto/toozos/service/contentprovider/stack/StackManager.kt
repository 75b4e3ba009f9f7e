/*
 * Drives the card stack over a CardCollection and turns each operation into StackEventListener
 * callbacks. Operations change the collection and then stackState or the scroll index, and then
 * notify each registered listener. The stackState setter notifies only on a real change, and
 * entering STACK also pushes the current scroll position. The constructor registers this object
 * with the PromptTimer, whose expiry on the timer thread returns a PROMPT state to previousState.
 */
package com.belrevia.bto.toozos.service.contentprovider.stack

class StackManager(
        private val cardCollection: CardCollection,
        private val promptTimer: PromptTimer
) : PromptTimer.PromptTimerListener {

    /**
     * getStateOfCard maps HOME, SELECTED and PROMPT to the matching card slots, and any other card
     * counts as STACK.
     */
    enum class StackState {
        HOME, SELECTED, STACK, PROMPT
    }

    /**
     * onTimePassed reads this to leave PROMPT, and the stackState setter writes it.
     */
    var previousState: StackState = StackState.HOME
    var stackState: StackState = StackState.HOME
        set(value) {
            // previousState records the value before each assignment, except a prompt over a prompt,
            // which keeps the state from before the first one; onTimePassed returns to it.
            if (field != StackState.PROMPT || value != StackState.PROMPT) previousState = field
            // Assigning the same state again still updates previousState but notifies nobody.
            if (field != value) {
                for (listener in stackEventListeners) {
                    listener.onStackStateChanged(value)
                }
                // Every listener has already received STACK at this point, so StackUiDispatcher's
                // onStackScrolled, which checks its mirrored state, sends a frame for this scroll.
                if (value == StackState.STACK) {
                    for (listener in stackEventListeners) {
                        listener.onStackScrolled(currentIndexOfTheStack, allCards)
                    }
                }
            }
            // The field is assigned after the callbacks, so a listener that reads stackState
            // during onStackStateChanged still sees the old value. The new value arrives as the
            // argument.
            field = value
        }

    /**
     * Being a set, a listener added twice is registered once. mutableSetOf keeps insertion order,
     * so listeners are called in the order they were added.
     */
    var stackEventListeners = mutableSetOf<StackEventListener>()
    /**
     * Index into allCards where the stack view starts. StackUiDispatcher shows the cards from this
     * index to the end.
     */
    private var currentIndexOfTheStack = 0

    init {
        // The timer holds a single listener, so a later assignment elsewhere would replace this
        // one.
        promptTimer.promptTimerListener = this
    }

    /**
     * Called on the prompt timer thread; restores the state that was active before the prompt,
     * unless the prompt already ended (a selection while prompting keeps its state).
     */
    override fun onTimePassed() {
        if (stackState == StackState.PROMPT) stackState = previousState
        // onPromptRemoved fires even when the state had already left PROMPT.
        for (listener in stackEventListeners) {
            listener.onPromptRemoved()
        }
    }

    fun addStackEventListener(stackEventListener: StackEventListener) {
        stackEventListeners.add(stackEventListener)
    }

    fun removeStackEventListener(stackEventListener: StackEventListener) {
        stackEventListeners.remove(stackEventListener)
    }

    fun addCard(card: Card, select: Boolean = true) {
        // A card already in the collection is ignored entirely: no callback and no selection.
        if (!cardCollection.contains(card)) {
            // Listeners get the position where the collection added the card, before selectCard
            // moves it to index 1.
            val position = cardCollection.addCard(card)

            for (listener in stackEventListeners) {
                listener.onCardAdded(card, position)
            }

            if (select) {
                selectCard(card)
            }
        }
    }

    val allCards: List<Card>
        get() = cardCollection.allCards as List<Card>

    val restOfTheCards: List<Card>
        get() = cardCollection.getRestOfTheCards() as List<Card>

    val homeCard: Card?
        get() = cardCollection.getHomeCard()

    val promptedCard: Card?
        get() = cardCollection.promptedCard

    val selectedCard: Card?
        get() = cardCollection.selectedCard

    fun findCard(cardId: String): Card? {
        return cardCollection.findCard(cardId)
    }

    fun removeCard(card: Card) {
        // Both values are read before the removal, which discards them.
        val wasSelected = cardCollection.isCardSelected(card)
        val position = cardCollection.getCardPosition(card)
        cardCollection.removeCard(card)

        // A removal at the scroll index wraps it by the new size; index 3 with 3 cards left
        // becomes 0. A removal before the scroll index moves it back by one; the home slot is
        // only cleared, so its removal moves nothing.
        val newIndexOfStack = if (position == currentIndexOfTheStack) {
            currentIndexOfTheStack % cardCollection.size
        } else if (position in 1 until currentIndexOfTheStack) {
            // For example, removing position 1 while the index is 3 gives 2.
            currentIndexOfTheStack - 1
        } else {
            currentIndexOfTheStack
        }
        currentIndexOfTheStack = newIndexOfStack

        for (listener in stackEventListeners) {
            // homeCard is read after the removal, so listeners get the current home card.
            listener.onCardRemoved(card, position, homeCard, wasSelected)
        }

        for (listener in stackEventListeners) {
            // A scroll update follows every removal, in any state. StackUiDispatcher sends a frame
            // for it only in STACK.
            listener.onStackScrolled(newIndexOfStack, allCards)
        }

        // When the only card left is the home card, the stack returns to HOME.
        if (cardCollection.size == 1 && cardCollection.getHomeCard() != null) {
            stackState = StackState.HOME
        }
    }

    fun updateCard(card: Card) {
        if (isCardPrompted(card)) {
            // Each update of the prompted card gives the prompt a full countdown again.
            promptTimer.restartPromptTimer()
        }

        for (listener in stackEventListeners) {
            // The card's own slot state is passed, not stackState, so a listener can refresh the
            // matching slot even when another view is shown.
            listener.onCardUpdated(card, cardCollection.getCardPosition(card), getStateOfCard(card))
        }
    }

    private fun getStateOfCard(card: Card): StackState {
        return when {
            // The checks run in this order, so a home card that is also selected reports HOME.
            cardCollection.isCardInHomePosition(card) -> StackState.HOME
            cardCollection.isCardSelected(card) -> StackState.SELECTED
            cardCollection.isCardPrompted(card) -> StackState.PROMPT
            else -> StackState.STACK
        }
    }

    fun setHomeCard(card: Card) {
        // The card leaves its old position before it is placed in the home slot.
        if (cardCollection.contains(card)) {
            cardCollection.removeCard(card)
        }

        cardCollection.setHomeCard(card)

        for (listener in stackEventListeners) {
            // The home card is always reported at position 0, and no selection or state change
            // follows.
            listener.onCardAdded(card, 0)
        }
    }

    fun selectCard(card: Card) {
        // Taken before the card moves. A value of -1, or no change in place, produces no
        // onCardPlaceChanged.
        val previousPosition = cardCollection.getCardPosition(card)

        val selectedPositionOffset: Int
        val state: StackState
        if (!isCardHome(card)) {
            if (cardCollection.contains(card)) {
                cardCollection.removeCard(card)
            }
            // A selected non-home card is placed at index 1, right after the home slot.
            cardCollection.addCard(1, card)
            state = StackState.SELECTED
            // Cards behind the selection are size - 1 - offset. With 5 cards, a non-home selection
            // at index 1 gives 3, and selecting the home card gives 4.
            selectedPositionOffset = 1
        } else {
            state = StackState.HOME
            selectedPositionOffset = 0
        }

        // The state changes before cardCollection.selectCard, so onStackStateChanged runs while
        // the collection still holds the old selection.
        stackState = state

        cardCollection.selectCard(card)

        val position = cardCollection.getCardPosition(card)
        // The scroll index follows the selection, so the next scrollStackToNewPosition starts from
        // the card after it.
        currentIndexOfTheStack = position

        for (listener in stackEventListeners) {
            if (previousPosition != -1 && previousPosition != position) {
                listener.onCardPlaceChanged(previousPosition, position, card)
            }

            // cardCountBehindSelectedCard -> how many cards are behind the selected card
            listener.onCardSelected(card, cardCollection.getCardPosition(card), cardCollection.size -1 - selectedPositionOffset)
        }
    }

    fun promptCard(card: Card) {
        stackState = StackState.PROMPT

        // The collection's prompted card is set while no countdown is pending, and then a full
        // countdown starts. Its expiry calls onTimePassed.
        promptTimer.timerBlock { cardCollection.promptCard(card) }

        for (listener in stackEventListeners) {
            listener.onCardPrompted(card, cardCollection.getCardPosition(card))
        }
    }

    fun deselectCard() {
        cardCollection.deselectCard()
        // The home card, if there is one, is selected again when isCardHome does not report the
        // remaining selectedCard as home. That selection sets HOME.
        if (!isCardHome(selectedCard)) {
            homeCard?.let {
                selectCard(it)
            }
        }
    }

    fun selectCurrentCardOfTheStack() {
        // If getCard gives null for the index, nothing is selected.
        cardCollection.getCard(currentIndexOfTheStack)?.let {
            selectCard(it)
        }
    }

    fun selectPromptedCard() {
        cardCollection.promptedCard?.let {
            selectCard(it)
        }
    }

    fun scrollStackToNewPosition() {
        val size = cardCollection.size
        // Advances by one and wraps. With 4 cards, index 3 goes to 0. stackState does not change
        // here.
        currentIndexOfTheStack = (currentIndexOfTheStack + 1) % size

        updateUiWithStack()
    }

    /**
     * The defaults send the current index and the full card list.
     */
    private fun updateUiWithStack(position: Int = currentIndexOfTheStack, stack: List<Card> = allCards) {
        for (listener in stackEventListeners) {
            listener.onStackScrolled(position, stack)
        }
    }

    /**
     * As an operator, this lets callers write card in stackManager.
     */
    operator fun contains(card: Card?): Boolean {
        return cardCollection.contains(card)
    }

    fun isCardSelected(card: Card?): Boolean {
        return cardCollection.isCardSelected(card)
    }

    fun isCardPrompted(card: Card?): Boolean {
        return cardCollection.isCardPrompted(card)
    }

    fun isCardHome(card: Card?): Boolean {
        return cardCollection.isCardInHomePosition(card)
    }

}
