package com.belrevia.bto.toozos.service.contentprovider

import com.belrevia.bto.lib.protocol.message.data.Sensor
import com.belrevia.bto.lib.protocol.message.data.SensorOfInterest
import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.service.contentprovider.stack.Card

import tooz.bto.toozifier.audio.AudioChunk
import tooz.bto.toozifier.button.Button

/**
 * ContentProvider interface describes methods that can call/use ContentProvider object.
 * This interface defines common behaviour for different types of content providers like
 * External Content Provider and different types of internal content providers
 */
interface IContentProvider {

    /**
     * Content Provider type.
     */
    val myContentProviderType: ContentProviderType

    /**
     * Returns id of the app behind this content provider
     */
    val appId: AppId

    /**
     * Last frame of this content provider
     */
    var lastFrame: ByteArray?

    /**
     * Gets the current card of this Content Provider
     * @return [Card]
     */
    val card: Card

    /**
     * Content provider registration success callback
     */
    fun onRegistrationSuccess()

    /**
     * Content provider registration denied callback.
     * @param errorCode error code
     * @param errorDescription error description
     */
    fun onRegistrationDenied(errorCode: Int, errorDescription: String)

    /**
     * Content provider deregistration success
     * Is used by content provider, when it sends deregistration request to GOS
     */
    fun onDeregistrationSuccess()

    /**
     * Content provider deregistration denied
     * Is used by content provider, when it sends deregistration request GOS
     */
    fun onDeregistrationFailure(errorCode: Int, errorDescription: String)

    /**
     * Sensor request received callback, called when content provider sends a sensor request
     * @param sensorList set of sensors to be requested
     */
    fun onSensorRequestReceived(sensorList: Set<SensorOfInterest>)

    /**
     * Sends sensor data
     * @param sensors sensor list to send
     */
    fun sendSensorData(sensors: List<Sensor>)

    /**
     * Sends supported sensor list
     * @param supportedSensors supported sensor list to send
     */
    fun sendSupportedSensorsList(supportedSensors: List<tooz.bto.toozifier.sensors.Sensor>)

    /**
     * Sensor request accepted callback, called when GOS grant requested sensor or group of sensors to content providers
     */
    fun onSensorRequestAccepted()

    /**
     * Glasses in control callback, called when this content provider takes control over glasses
     */
    fun onInControl()

    /**
     * Glasses control denied callback, called when this content provider cannot be taken under control
     */
    fun onControlDenied(errorCode: Int, errorDescription: String)

    /**
     * Glasses control request success callback, called when control gets released from glasses
     */
    fun onControlReleased()

    /**
     * Glasses release request failed callback, called when control release attempt was failed.
     */
    fun onGlassesReleaseFailure(errorCode: Int)

    /**
     * Glasses control taken away callback. Called when control is taken away from Content Provider.
     */
    fun onControlTakenAway()

    /**
     * Glasses control temporarily interrupted callback. Called when control is interrupted,
     * and can be taken back in 'duration' milliseconds
     * @param duration specifies the duration time in milliseconds
     */
    fun onControlTemporarilyInterrupted(duration: Long)

    /**
     * Duration of control handed back to this content provider, in milliseconds
     */
    val durationOfControl: Long

    /**
     * Checks if content provider is ready to take control or in queue
     * @return false if content provider is in queue, otherwise true
     */
    val isReadyToTakeControl: Boolean

    /**
     * Whether this provider is temporary. ExternalContentProvider fixes it to false, just as it
     * fixes durationOfControl at 0 and isReadyToTakeControl at false.
     */
    val isTemporary: Boolean

    /**
     * Frame received callback, called when GOS sends a frame to a content provider, received from glasses
     * @param frameId id of received frame
     */
    fun onFrameReceived(frameId: Int)

    /**
     * Frame displayed callback, called when GOS displays a frame on a glasses display, received from a
     * content provider and placed in a given delay
     * @param frameId id of displayed frame
     * @param delay delay after which frame was displayed by glasses
     */
    fun onFrameDisplayed(frameId: Int, delay: Long)

    /**
     * Frame denied callback
     * @param frameId given frame id
     * @param errorCode number representing given error
     * @param errorDescription description of given error
     */
    fun onFrameDenied(frameId: Int, errorCode: Int, errorDescription: String)

    /**
     * Sends notification on glasses disconnected
     */
    fun onGlassesDisconnected()

    /**
     * Sends notification on glasses connected
     */
    fun onGlassesConnected()

    /**
     * Sends notification of start audio request received
     */
    fun onStartAudioRequestApproved()

    /**
     * Sends notification of audio error
     * @param code given error code
     * @param description description of given error
     */
    fun onAudioError(code: Int, description: String)

    /**
     * Sends notification of received audio packet
     * @param chunk audio chunk, received from glasses
     */
    fun onAudioPacketReceived(chunk: AudioChunk)

    /**
     * Sends notification of Audio stopped
     */
    fun onAudioStopped()

    /**
     * Sends notification of Stop audio request received
     */
    fun onStopAudioRequestApproved()

    /**
     * Sends notification of button event
     * @param button button that received event
     */
    fun onButtonEvent(button: Button)

    /**
     * Notification-displayed callback. ExternalContentProvider forwards it to its app as a
     * message. If that send fails, the provider removes itself from ContentProviderManager.
     */
    fun onNotificationDisplayed()

    /**
     * Whether this provider allows itself to be interrupted. ExternalContentProvider always
     * answers true.
     */
    fun canBeInterrupted(): Boolean

    /**
     * Whether this provider handles the back event itself. ExternalContentProvider always answers
     * false.
     */
    fun canHandleBackEvent(): Boolean
}
