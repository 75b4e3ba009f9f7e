package tooz.bto.toozifier

import android.content.Context
import android.graphics.Bitmap
import android.util.Pair
import android.view.View
import java.net.URI
import tooz.bto.common.Constants
import tooz.bto.toozifier.registration.RegistrationListener
import tooz.bto.toozifier.sensors.Sensor

/**
 * Defaults in this interface reach callers through the interface type, because Kotlin does not let
 * overriding members redeclare default values.
 */
interface Toozifier {

    fun addListener(listener: ToozifierListener)

    fun removeListener(listener: ToozifierListener): Boolean

    fun runFeature(uri: URI)

    fun sendFrame(view: View)

    /**
     * A call with only a view binds to the one-argument overload above, not to this one, because
     * Kotlin prefers the candidate that needs no default values.
     */
    fun sendFrame(view: View, timeToLive: Long = Constants.FRAME_TIME_TO_LIVE_FOREVER)

    /**
     * The bitmap variant has a single overload, so omitting timeToLive uses
     * FRAME_TIME_TO_LIVE_FOREVER.
     */
    fun sendFrame(bitmap: Bitmap, timeToLive: Long = Constants.FRAME_TIME_TO_LIVE_FOREVER)

    fun registerForSensorData(vararg sensorRecordConfig: Pair<Sensor, Int>)

    fun deregisterFromSensorData(vararg sensors: Sensor)

    fun startAudio(maxDuration: Int = 10)

    fun stopAudio()

    /**
     * Prompt Tooz user for glasses access.
     */
    fun requestPrompt()

    val isRegistered: Boolean

    val isSubscribedToAudio: Boolean

    /**
     * Get Toozifier state
     * @return instance of [ToozerState]
     */
    val state: ToozerState

    fun register(
        context: Context,
        appName: String,
        registrationListener: RegistrationListener
    ): Boolean

    fun register(
        context: Context,
        appName: String,
        registrationListener: RegistrationListener,
        cardColor: Int
    ): Boolean

    fun deregister()

    /**
     * Updates card, consists of prompt view and focus view.
     * prompt view used for a notification
     * focus view represents the app when Tooz user clicks the notification
     * To update only focus view use the [(View view, long timeToLive)][.sendFrame] method
     *
     * @param promptView this view is either resized (scaled) or cropped to be displayed on background
     * @param focusView  this view is either resized (scaled) or cropped to be displayed on background
     * @param timeToLive time this view should be displayed, FRAME_TIME_TO_LIVE_FOREVER makes
     * this view already on the background
     */
    fun updateCard(promptView: View, focusView: View, timeToLive: Long = Constants.FRAME_TIME_TO_LIVE_FOREVER)

    /**
     * Updates card from bitmaps trough methods in [.updateCard]
     */
    fun updateCard(promptView: Bitmap, focusView: Bitmap, timeToLive: Long = Constants.FRAME_TIME_TO_LIVE_FOREVER)

    /**
     * Remove card
     */
    fun removeCard()
}
