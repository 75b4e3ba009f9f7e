/*
 * Declares the callbacks through which glasses events reach an implementation: connection changes,
 * button presses, sensor requests and readings, frame display, configuration, brightness, device
 * info, audio results and chunks, alerts and battery level.
 */
package com.belrevia.bto.toozos.service.bluetooth

import android.graphics.drawable.Drawable
import com.belrevia.bto.lib.protocol.message.data.ConnectedData
import com.belrevia.bto.lib.protocol.message.data.Sensor
import com.belrevia.bto.lib.protocol.message.data.SensorOfInterest
import com.belrevia.bto.lib.protocol.message.data.VariableValue
import com.belrevia.bto.toozos.model.RemoteDevice
import tooz.bto.toozifier.audio.AudioChunk

/**
 * Listener interface for bluetooth
 */

interface IBluetoothListener {
    fun glassesConnected(device: RemoteDevice, data: ConnectedData)
    fun glassesDisconnected()
    fun onGlassesConnectionError(address: String)

    fun buttonEvent(buttonId: Int)

    /**
     * The sensors come as a set, so each sensor of interest appears at most once.
     */
    fun requestSensorData(sensorList: Set<SensorOfInterest>)
    fun sendSensorData(sensors: List<Sensor>)
    fun unregisterSensors()

    fun frameDisplayed(frameId: Int, time: String)
    fun setHomeScreen()

    fun glassConfigurationResponse(variables: HashSet<VariableValue>)
    fun onBrightnessChanged(brightness: Int, autoBrightness: Boolean)

    fun onGlassInfoReceived(firmware: String, serial: String, model: String)

    fun onAudioError(code: Int, description: String)
    fun onAudioStartSuccess()
    fun onAudioStopSuccess()
    fun audioPacketReceived(chunk: AudioChunk)
    /**
     * The package name, icon and app name may be null, while the title and text never are.
     */
    fun onAlertReceived(packageName: String?, title: String, text: String, icon: Drawable?, appName: String?)
    fun onBatteryPercentChanged(batteryStatus: Int)
    /**
     * The fully qualified type is needed because the imported protocol Sensor already uses that
     * simple name.
     */
    fun sendSupportedSensorsList(supportedSensors: List<tooz.bto.toozifier.sensors.Sensor>)
}
