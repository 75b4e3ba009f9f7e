package com.belrevia.bto.toozos.listeners

import android.graphics.drawable.Drawable

import com.belrevia.bto.lib.protocol.message.data.ConnectedData
import com.belrevia.bto.lib.protocol.message.data.Sensor
import com.belrevia.bto.lib.protocol.message.data.SensorOfInterest
import com.belrevia.bto.lib.protocol.message.data.VariableValue
import com.belrevia.bto.toozos.model.RemoteDevice
import com.belrevia.bto.toozos.service.contentprovider.IContentProvider

import tooz.bto.toozifier.audio.AudioChunk
import tooz.bto.toozifier.button.Button

/**
 * Callbacks between the glasses connection and the phone side. Subclass AbstractGlassesListener to
 * avoid implementing every method.
 */
interface GlassesListener {
    /**
     * Called when a frame should be sent to the glasses.
     */
    fun onSendFrameReq(frameId: Int, bytes: ByteArray)

    /**
     * Called when an audio chunk is received.
     */
    fun onAudioChunkReceived(chunk: AudioChunk)

    /**
     * A list of sensor data points.
     */
    fun sendSensorData(sensors: List<Sensor>)

    /**
     * photoUri may be null, so implementations must handle a caller without a photo.
     */
    fun registerCallContentProvider(caller: String, photoUri: String?)

    /**
     * Only the caller string identifies what to deregister.
     */
    fun deregisterCallContentProvider(caller: String)

    /**
     * Triggered when a notification should be registered.
     **/
    fun registerNotificationContentProvider(packageName: String?,
            title: String,
            text: String,
            icon: Drawable?,
            appName: String?,
            doNotShowOnGlasses: Boolean,
            isAlertNotification: Boolean)

    /**
     * Triggered when the do not disturb mode has changed.
     **/
    fun registerDndModeChangedContentProvider()


    /**
     * This takes the toozifier Sensor type, not the protocol Sensor imported for sendSensorData.
     */
    fun sendSupportedSensorsList(supportedSensors: List<tooz.bto.toozifier.sensors.Sensor>)

    /**
     * The request is a Set, so equal SensorOfInterest entries arrive only once.
     */
    fun receiveSensorRequest(sensorList: Set<SensorOfInterest>, iContentProvider: IContentProvider)

    /**
     * Called when the glasses have been disconnected from the phone.
     */
    fun onGlassesDisconnected()

    /**
     * Called when the glasses have been connected with the phone.
     */
    fun onGlassesConnected(device: RemoteDevice, data: ConnectedData)

    /**
     * Called when the glasses cannot be connected with the phone.
     */
    fun onGlassesConnectionError(address: String)

    /**
     * Called when the battery level changes.
     */
    fun onBatteryPercentChanged(batteryPercentage: Int)

    /**
     * Called when the glass information is received.
     */
    fun onGlassInfoReceived(firmware: String, serial: String, model: String)

    /**
     * Called with the updated glass configuration variables.
     */
    fun glassConfigurationResponse(variables: HashSet<VariableValue>)

    fun onButtonEvent(button: Button)

    fun onFrameDisplayed(frameId: Int, delay: Long)

    fun onAudioError(code: Int, description: String)

    fun onAudioStartSuccess()

    fun onAudioStopSuccess()

    /**
     * Same signature as DeviceCallbackListener.onBrightnessChanged. The two interfaces still
     * declare it separately.
     */
    fun onBrightnessChanged(brightness: Int, autoBrightness: Boolean)
}
