/*
 * Supplies an empty body for every GlassesListener callback, so a subclass overrides only the
 * events it cares about and all other events are silently dropped. No method here reads or stores
 * its arguments, and there is no shared state or required call order. What a listener actually
 * does comes entirely from its subclass's overrides.
 */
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
 * Declared abstract although it has no abstract members, so it cannot be created directly and
 * serves only as a base. Its overrides are not marked final, so in Kotlin they stay open and any
 * subclass may replace them.
 */
abstract class AbstractGlassesListener : GlassesListener {
    override fun onSendFrameReq(frameId: Int, bytes: ByteArray) {}

    override fun onAudioChunkReceived(chunk: AudioChunk) {}

    override fun sendSensorData(sensors: List<Sensor>) {}

    override fun registerCallContentProvider(caller: String, photoUri: String?) {}

    override fun deregisterCallContentProvider(caller: String) {}

    override fun registerNotificationContentProvider(packageName: String?,
                                                     title: String,
                                                     text: String,
                                                     icon: Drawable?,
                                                     appName: String?,
                                                     doNotShowOnGlasses: Boolean,
                                                     isAlertNotification: Boolean) {}

    override fun registerDndModeChangedContentProvider() {}

    /**
     * The parameter type is written as tooz.bto.toozifier.sensors.Sensor in full because the short
     * name Sensor already refers to the protocol data class imported above, which is the type
     * sendSensorData takes.
     */
    override fun sendSupportedSensorsList(supportedSensors: List<tooz.bto.toozifier.sensors.Sensor>) {

    }

    /**
     * The default neither reads the requested sensors nor calls anything on the given content
     * provider.
     */
    override fun receiveSensorRequest(sensorList: Set<SensorOfInterest>, iContentProvider: IContentProvider) {

    }

    override fun onGlassesDisconnected() {}

    override fun onGlassesConnected(device: RemoteDevice, data: ConnectedData) {

    }

    override fun onGlassesConnectionError(address: String) {

    }

    override fun onBatteryPercentChanged(batteryPercentage: Int) {}

    override fun onGlassInfoReceived(firmware: String, serial: String, model: String) {

    }

    override fun glassConfigurationResponse(variables: HashSet<VariableValue>) {

    }

    override fun onButtonEvent(button: Button) {

    }

    override fun onFrameDisplayed(frameId: Int, delay: Long) {}

    override fun onAudioError(code: Int, description: String) {}

    override fun onAudioStartSuccess() {}

    override fun onAudioStopSuccess() {}

    override fun onBrightnessChanged(brightness: Int, autoBrightness: Boolean) {}
}
