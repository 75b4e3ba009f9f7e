/*
 * Sends bitmaps or rendered views to the service as positioned frames and reports what happens to
 * them to FrameListeners by frame id. Each request takes a new id from FrameIdGenerator, and the
 * Bitmap path also queues the request there until a success reply removes it. Local send failures
 * and rendering exceptions produce onFrameError with code 301. Service replies map onto the
 * received, error and displayed callbacks. Glasses listeners sent down the chain are also
 * registered here as frame listeners.
 */
package tooz.bto.toozifier.internal.chain

import android.graphics.Bitmap
import android.view.View

import timber.log.Timber

import tooz.bto.common.ToozServiceMessage
import tooz.bto.common.ToozServiceMessageType
import tooz.bto.toozifier.GlassesListener
import tooz.bto.toozifier.error.ErrorCause
import tooz.bto.toozifier.frame.FrameListener
import tooz.bto.toozifier.frame.FrameUtil
import tooz.bto.toozifier.internal.util.ConcurrentHashSet
import tooz.bto.toozifier.internal.util.FrameIdGenerator

internal class FrameProcessor : Chain() {

    private val frameIdGenerator: FrameIdGenerator = FrameIdGenerator()
    private val frameListeners: ConcurrentHashSet<FrameListener> = ConcurrentHashSet()

    /**
     * The cast throws ClassCastException if the listener does not implement FrameListener, before
     * super stores and forwards it.
     */
    override fun addGlassesListener(glassesListener: GlassesListener) {
        addFrameListener(glassesListener as FrameListener)
        super.addGlassesListener(glassesListener)
    }

    override fun removeGlassesListener(glassesListener: GlassesListener) {
        removeFrameListener(glassesListener as FrameListener)
        super.removeGlassesListener(glassesListener)
    }

    override fun removeListeners() {
        for (frameListener in frameListeners) {
            frameListeners.remove(frameListener)
        }
    }

    fun addFrameListener(frameListener: FrameListener) {
        frameListeners.add(frameListener)
    }

    fun removeFrameListener(frameListener: FrameListener) {
        frameListeners.remove(frameListener)
    }

    /**
     * The id comes from the message built below, so a failed send is reported under the same id
     * the request was given. Exceptions from rendering the bitmap are not caught here.
     */
    fun sendFrame(x: Int, y: Int, bitmap: Bitmap, timeToLive: Long) {
        Timber.d("Send frame")

        val message = createFrameMessage(x, y, bitmap, timeToLive)

        val success = sendMessage(message)

        if (!success) {
            notifyFrameNotSent(message.frameId)
        }
    }

    /**
     * Exceptions from rendering the view or sending are logged and reported through onFrameError.
     */
    fun sendFrame(x: Int, y: Int, view: View, timeToLive: Long) {
        // The id is drawn before the try so the catch can still report the failure under it.
        val frameId = frameIdGenerator.getNextFrameId()
        try {
            Timber.d("Send frame")
            val bytes = FrameUtil.getFocusFrameBytes(view)

            val message = ToozServiceMessage.Frame.SendFrame.Request(
                frameId = frameId,
                x = x,
                y = y,
                bytes = bytes,
                timeToLive = timeToLive
            )

            val success = sendMessage(message)
            if (!success) {
                notifyFrameNotSent(frameId)
            }
        } catch (e: Exception) {
            Timber.e("Error sending frame: ${e.message}")
            notifyFrameNotSent(frameId)
        }
    }

    /**
     * Uses the same code 301 that AudioProcessor uses for an unsent message, and every listener
     * receives the same ErrorCause.
     */
    private fun notifyFrameNotSent(frameId: Int) {
        val errorCause = ErrorCause(301, "Frame message not sent")
        for (frameListener in frameListeners) {
            frameListener.onFrameError(frameId, errorCause)
        }
    }

    /**
     * The request is queued in frameIdGenerator after it is built and before it is sent, so it is
     * already tracked when the success reply arrives.
     */
    private fun createFrameMessage(
        x: Int,
        y: Int,
        bitmap: Bitmap,
        timeToLive: Long
    ): ToozServiceMessage.Frame.SendFrame.Request {
        val message = ToozServiceMessage.Frame.SendFrame.Request(
            frameId = frameIdGenerator.getNextFrameId(),
            x = x,
            y = y,
            bytes = FrameUtil.getFocusFrameBytes(bitmap),
            timeToLive = timeToLive
        )

        frameIdGenerator.addToQueue(message)

        return message
    }

    /**
     * Three frame message types are consumed here; all others pass down the chain.
     */
    override fun handle(commonMessage: ToozServiceMessage): Boolean {
        var result = false

        when (commonMessage.messageType) {
            ToozServiceMessageType.CP_SEND_FRAME_SUCCESS -> {
                handleSendFrameSuccessMessage(commonMessage as ToozServiceMessage.Frame.SendFrame.Response.Success)
                result = true
            }
            ToozServiceMessageType.CP_SEND_FRAME_FAILURE -> {
                handleSendFrameFailureMessage(commonMessage as ToozServiceMessage.Frame.SendFrame.Response.Failure)
                result = true
            }
            ToozServiceMessageType.TOOZOS_FRAME_DISPLAYED -> {
                handleFrameDisplayedMessage(commonMessage as ToozServiceMessage.Frame.Displayed.Success)
                result = true
            }
        }
        return result
    }

    private fun handleSendFrameSuccessMessage(message: ToozServiceMessage.Frame.SendFrame.Response.Success) {
        Timber.d("Send frame - Successful")

        for (frameListener in frameListeners) {
            frameListener.onFrameReceived(message.frameId)
        }

        // The id is dropped from the generator once the service confirms receipt, after every
        // listener has been told.
        frameIdGenerator.remove(message.frameId)
    }

    private fun handleSendFrameFailureMessage(message: ToozServiceMessage.Frame.SendFrame.Response.Failure) {
        Timber.d("Send frame error, code: ${message.code}, description: ${message.description}")

        for (frameListener in frameListeners) {
            frameListener.onFrameError(
                message.frameId, ErrorCause(
                    message.code,
                    message.description
                )
            )
        }
    }

    /**
     * The delay is passed through from the service message unchanged.
     */
    private fun handleFrameDisplayedMessage(message: ToozServiceMessage.Frame.Displayed.Success) {
        Timber.d("Frame displayed")

        for (frameListener in frameListeners) {
            frameListener.onFrameDisplayed(message.frameId, message.delay)
        }
    }
}
