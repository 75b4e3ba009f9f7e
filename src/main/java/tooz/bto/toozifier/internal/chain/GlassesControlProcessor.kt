/*
 * Tracks control of the glasses for registered listeners. requestControl and releaseControl send
 * request messages, and handle turns the service's replies and interrupts into listener callbacks.
 * Listeners sit in a private set, filled either directly or through addGlassesListener, which also
 * passes them to the parent. A failed send reports an error at once; otherwise the outcome arrives
 * later through handle, which returns true only for the six control message types it matches.
 */
package tooz.bto.toozifier.internal.chain

import timber.log.Timber
import tooz.bto.common.ToozServiceMessage
import tooz.bto.common.ToozServiceMessage.GlassesControl
import tooz.bto.common.ToozServiceMessageType
import tooz.bto.toozifier.GlassesListener
import tooz.bto.toozifier.control.GlassesControlListener
import tooz.bto.toozifier.error.ErrorCause
import tooz.bto.toozifier.internal.util.ConcurrentHashSet

internal class GlassesControlProcessor : Chain() {
    /**
     * Shared by the request methods, which report send failures here, and by handle, which reports
     * replies; removing a listener stops both kinds of callback.
     */
    private val glassesControlListeners = ConcurrentHashSet<GlassesControlListener>()

    override fun addGlassesListener(glassesListener: GlassesListener) {
        // The cast throws ClassCastException if the listener does not also implement
        // GlassesControlListener, and in that case the parent call is never reached.
        addGlassesControlListener(glassesListener as GlassesControlListener)
        super.addGlassesListener(glassesListener)

    }

    override fun removeGlassesListener(glassesListener: GlassesListener) {
        removeGlassesControlListener(glassesListener as GlassesControlListener)
        super.removeGlassesListener(glassesListener)
    }

    fun addGlassesControlListener(glassesControlListener: GlassesControlListener) {
        glassesControlListeners += glassesControlListener
    }

    fun removeGlassesControlListener(glassesControlListener: GlassesControlListener) {
        glassesControlListeners -= glassesControlListener
    }

    /**
     * Empties only this class's control listener set; whatever addGlassesListener handed to the
     * parent is not touched here.
     */
    override fun removeListeners() {
        glassesControlListeners.forEach {
            glassesControlListeners -= it
        }
    }

    /**
     * Request control over the glasses.
     */
    fun requestControl() {
        Timber.d("Request control")

        // When sendMessage returns false the request never left, so listeners get error 301 right
        // away instead of waiting for a reply that will not come; on true nothing is reported
        // until handle sees the answer.
        if (!sendMessage(createRequestControlMessage())) {
            glassesControlListeners.forEach {
                it.onControlError(ErrorCause(301,
                        "Control denied: Service unavailable"))
            }
        }
    }

    /**
     * Release control over the glasses.
     */
    fun releaseControl() {
        Timber.d("Release control")

        // A failed release send reuses the same code 301 and "Control denied" text as a failed
        // request, so listeners cannot tell the two apart from the ErrorCause alone.
        if (!sendMessage(createRequestControlReleaseMessage())) {
            glassesControlListeners.forEach {
                it.onControlError(ErrorCause(301,
                        "Control denied: Service unavailable"))
            }
        }
    }

    private fun createRequestControlMessage(): GlassesControl.Control.Request =
            GlassesControl.Control.Request()

    private fun createRequestControlReleaseMessage(): GlassesControl.Release.Request = GlassesControl.Release.Request()

    override fun handle(commonMessage: ToozServiceMessage): Boolean {
        // Each matched branch returns its handler's result, which is always true; any other type
        // yields false, marking the message as not consumed here.
        return when (commonMessage.messageType) {
            ToozServiceMessageType.TOOZOS_GLASSES_CONTROL_GRANTED ->
                handleGlassesControlGrantedMessage()
            ToozServiceMessageType.TOOZOS_GLASSES_CONTROL_DENIED ->
                handleGlassesControlDeniedMessage(commonMessage as GlassesControl.Control.Response.Denied)
            ToozServiceMessageType.CP_GLASSES_CONTROL_RELEASE_SUCCESS ->
                handleGlassesReleaseControlSuccessMessage()
            ToozServiceMessageType.CP_GLASSES_CONTROL_RELEASE_FAILURE ->
                handleGlassesReleaseControlFailureMessage(commonMessage as GlassesControl.Release.Response.Failure)
            ToozServiceMessageType.TOOZOS_GLASSES_CONTROL_TEMPORARILY_INTERRUPTED ->
                handleControlTemporarilyInterruptedMessage(commonMessage as GlassesControl.Interrupt.TemporarilyInterrupted.TemporarilyInterrupted)
            ToozServiceMessageType.TOOZOS_GLASSES_CONTROL_TAKEN_AWAY ->
                handleControlTakenAwayMessage()
            else -> false
        }
    }

    /**
     * When control was granted this method is invoked with a TOOZOS_GLASSES_CONTROL_GRANTED message.
     */

    private fun handleGlassesControlGrantedMessage(): Boolean {
        Timber.d("Control request - Granted")

        glassesControlListeners.forEach {
            it.onControlGained()
        }

        return true
    }

    private fun handleGlassesControlDeniedMessage(message: GlassesControl.Control.Response.Denied): Boolean {
        // The service's own code and description go straight to listeners, unlike the fixed codes
        // used for send failures.
        Timber.d("Glasses control denied, code: ${message.code}, description: ${message.description}")

        glassesControlListeners.forEach {
            it.onControlError(ErrorCause(message.code, message.description))
        }

        return true
    }

    private fun handleGlassesReleaseControlSuccessMessage(): Boolean {
        Timber.d("Release control - Successful")

        glassesControlListeners.forEach {
            // A successful release is reported through onControlLost, the same callback used when
            // control is taken away, so listeners react to both the same way.
            it.onControlLost()
        }

        return true
    }

    private fun handleGlassesReleaseControlFailureMessage(message: GlassesControl.Release.Response.Failure): Boolean {
        Timber.d("Release control - Failed")

        glassesControlListeners.forEach {
            // The Failure message's own fields are ignored; listeners always receive the fixed
            // code 300.
            it.onControlError(ErrorCause(300,
                    "Release control failure"))
        }

        return true
    }

    private fun handleControlTemporarilyInterruptedMessage(message: GlassesControl.Interrupt.TemporarilyInterrupted.TemporarilyInterrupted): Boolean {
        Timber.d("Control temporarily interrupted for ${message.duration} seconds")

        glassesControlListeners.forEach {
            // duration is forwarded unchanged; the log line above treats it as seconds.
            it.onControlInterrupted(message.duration)
        }

        // The acknowledgement goes out only after every listener has been called, and its send
        // result is ignored, so a failed ack is not reported.
        sendMessage(GlassesControl.Interrupt.TemporarilyInterrupted.Ack())

        return true
    }

    private fun handleControlTakenAwayMessage(): Boolean {
        Timber.d("Control taken away")

        glassesControlListeners.forEach {
            it.onControlLost()
        }

        // Same order as the interrupt case: listeners first, then an ack whose send result is not
        // checked.
        sendMessage(GlassesControl.Interrupt.TakenAway.Ack())

        return true
    }
}
