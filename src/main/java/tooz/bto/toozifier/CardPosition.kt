package tooz.bto.toozifier

/**
 * Where the app's card is on the glasses: FRONT when prompted, CENTER when in focus, STACK in the
 * stack.
 */
enum class CardPosition {
    FRONT,
    CENTER,
    STACK
}
