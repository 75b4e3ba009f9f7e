package tooz.bto.toozifier.impl

import tooz.bto.toozifier.CardListener
import tooz.bto.toozifier.CardPosition
import tooz.bto.toozifier.EventCause
import tooz.bto.toozifier.GlassesListener
import tooz.bto.toozifier.GlassesState
import tooz.bto.toozifier.ToozerState
import tooz.bto.toozifier.button.Button
import tooz.bto.toozifier.error.ErrorCause

/**
 * Holds the state of the Toozifier. It is updated by receiving callbacks from the Toozifier
 * through GlassesListener and CardListener
 */
class ToozerStateImpl
:
    ToozerState,
    GlassesListener,
    CardListener {

    // INTERRUPTED counts as in control but paused. isInControl and isControlPaused both read it.
    protected enum class ControlState {
        IN_CONTROL,
        NOT_IN_CONTROL,
        INTERRUPTED,
    }

    protected enum class ConnectionState {
        CONNECTED,
        NOT_CONNECTED,
    }

    // Starts disconnected, not in control and OFFLINE, so every query is false until the first
    // callback arrives.
    private var controlState = ControlState.NOT_IN_CONTROL
    private var connectionState = ConnectionState.NOT_CONNECTED
    private var glassesState = GlassesState.OFFLINE
    // Stays CENTER until cardPositionChanged reports a position.
    override var cardPosition = CardPosition.CENTER

    // Only ONLINE allows control. Other reachable states still return false.
    override fun isControllable(): Boolean {
        return when (glassesState) {
            GlassesState.ONLINE -> true
            else -> false
        }
    }

    // An interrupted control still counts as being in control
    override fun isInControl(): Boolean =
        controlState == ControlState.IN_CONTROL || controlState == ControlState.INTERRUPTED

    override fun isControlPaused(): Boolean = controlState == ControlState.INTERRUPTED

    override fun isConnected(): Boolean = connectionState == ConnectionState.CONNECTED

    // Every state except UNKNOWN and OFFLINE is reachable, so glasses can be reachable without
    // being controllable.
    override fun isReachable(): Boolean {
        return when (glassesState) {
            GlassesState.UNKNOWN, GlassesState.OFFLINE -> false
            else -> true
        }
    }

    private fun setControl(state: ControlState) { controlState = state }
    // Only ever called with CONNECTED, so once connected, isConnected stays true.
    private fun setConnection(state: ConnectionState) { connectionState = state }

    //region GlassesListener and GlassesStateListener
    /*
        If the Toozifier receives any kind of response from the glasses, then
        we consider the transport layer to be on place and thus "connected"
     */

    override fun onFrameReceived(frameId: Int) { setConnection(ConnectionState.CONNECTED) }
    override fun onFrameDisplayed(frameId: Int, delay: Long) { setConnection(ConnectionState.CONNECTED) }
    override fun onFrameError(frameId: Int, errorCause: ErrorCause) { setConnection(ConnectionState.CONNECTED) }

    override fun onControlGained() {
        setConnection(ConnectionState.CONNECTED)
        setControl(ControlState.IN_CONTROL)
    }

    // An error still proves the glasses answered, so the link is marked connected while control is
    // dropped.
    override fun onControlError(errorCause: ErrorCause) {
        setConnection(ConnectionState.CONNECTED)
        setControl(ControlState.NOT_IN_CONTROL)
    }

    override fun onControlLost() {
        setConnection(ConnectionState.CONNECTED)
        setControl(ControlState.NOT_IN_CONTROL)
    }

    // The duration is not stored. INTERRUPTED stays until another control callback replaces it.
    override fun onControlInterrupted(duration: Long) {
        setConnection(ConnectionState.CONNECTED)
        setControl(ControlState.INTERRUPTED)
    }

    override fun onButtonEvent(button: Button) { setConnection(ConnectionState.CONNECTED) }

    override fun onRegisterSuccess() {
        // Not used. Control information captured in onControlGained() callback.
    }

    override fun onRegisterFailure(errorCause: ErrorCause) {
        // Not used. Control information captured in onControlError() callback.
    }

    override fun onDeregisterSuccess() {
        // Not used. Control information captured in onControlLost() callback.
    }

    override fun onDeregisterFailure(errorCause: ErrorCause) {
        // Not used. Control information captured in onControlError() callback.
    }


    // GlassesStateListener.onGlassesStateChange()
    override fun onGlassesStateChange(glassesState: GlassesState) {
        // Any reported state, OFFLINE included, marks the link connected, because the report
        // itself arrived.
        setConnection(ConnectionState.CONNECTED)
        this.glassesState = glassesState
    }
    //endregion

    override fun cardPositionChanged(cardPosition: CardPosition) {
        // The only card callback that changes state here.
        this.cardPosition = cardPosition
    }

    override fun cardGoingToFrontSlot() { /* Not used */ }
    override fun cardUpdatedSuccessfully() { /* Not used */ }
    override fun cardUpdateFailed(eventCause: EventCause) { /* Not used */ }
    override fun cardRemovedSuccessfully() { /* Not used */ }
    override fun cardRemoveFailed(eventCause: EventCause) { /* Not used */ }


}
