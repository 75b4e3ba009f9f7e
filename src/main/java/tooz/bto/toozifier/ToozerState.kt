package tooz.bto.toozifier

/**
 * State of the Toozifier as its callbacks have reported it.
 */
interface ToozerState {

    val cardPosition: CardPosition

    fun isControllable(): Boolean

    fun isInControl(): Boolean

    fun isControlPaused(): Boolean

    fun isConnected(): Boolean

    fun isReachable(): Boolean
}
