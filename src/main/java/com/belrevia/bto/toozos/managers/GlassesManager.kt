/*
 * Connects the Bluetooth link to the glasses with the app's GlassesListener objects. The init
 * block registers the instance as a Bluetooth listener, and most callbacks then pass their
 * arguments on to every added listener. Outgoing images go through sendFrameReq: they are decoded
 * and converted on an IO thread, then sent either whole or as a diff against lastSentFramePayload.
 * That baseline is cleared on connect and on setHomeScreen, so the next frame after either goes
 * out whole. Button events are checked in a fixed order: phone-call handling first, then the voice
 * assistant, then the button handler, and only then the listeners.
 */
package com.belrevia.bto.toozos.managers

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.telecom.TelecomManager

import androidx.core.content.ContextCompat

import com.belrevia.bto.lib.protocol.message.data.ConnectedData
import com.belrevia.bto.lib.protocol.message.data.SensorOfInterest
import com.belrevia.bto.lib.protocol.message.data.VariableValue
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.listeners.GlassesListener
import com.belrevia.bto.toozos.model.RemoteDevice
import com.belrevia.bto.toozos.service.bluetooth.BluetoothManager
import com.belrevia.bto.toozos.service.bluetooth.FrameDiffMaker
import com.belrevia.bto.toozos.service.bluetooth.IBluetoothListener
import com.belrevia.bto.toozos.service.contentprovider.notification.call.PhoneState
import com.belrevia.bto.toozos.service.glasses.GlassesButtonsEventHandler
import com.belrevia.bto.toozos.util.GlassImageUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashSet

import timber.log.Timber

import tooz.bto.toozifier.audio.AudioChunk
import tooz.bto.toozifier.button.Button
import tooz.bto.toozifier.frame.FrameUtil
import tooz.bto.toozifier.sensors.Sensor

class GlassesManager(
    private val bluetoothManager: BluetoothManager,
    private val glassesButtonsEventHandler: GlassesButtonsEventHandler,
    private val glassImageUtils: GlassImageUtils,
    private val context: Context,
    private val telecomManager: TelecomManager,
    private val phoneState: PhoneState,
    private val settingsParameters: SettingsParameters
) : IBluetoothListener {

    /**
     * Set only by glassesConnected and glassesDisconnected, so it tracks the last connection
     * callback received.
     */
    var isConnected = false
        private set
    /**
     * Converted frame bytes of the previous image, used as the diff baseline; null means there is
     * no baseline.
     */
    private var lastSentFramePayload: ByteArray? = null
    /**
     * A set, so adding the same listener twice still notifies it only once per event.
     */
    private val glassesListeners = HashSet<GlassesListener>()
    /**
     * Volatile so reads on other threads see the latest battery report; it stays 100 until the
     * first report arrives.
     */
    @Volatile
    var batteryPercentage = 100
        private set

    init {
        // Callbacks can arrive before any listener is added; they are then passed to an empty set
        // and lost.
        bluetoothManager.addListener(this)
    }

    fun addListener(listener: GlassesListener) {
        glassesListeners.add(listener)
    }


    fun sendFrameReq(
        frameId: Int,
        bytes: ByteArray,
        timeToLive: Int? = null,
        correctImage: Boolean,
        isImportant: Boolean,
        isPartialFramesEnabled: Boolean
    ) {
        Observable.fromCallable {
            // decodeByteArray returns null for bytes it cannot decode, so in that case nothing is
            // sent and no listener is told.
            var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            bitmap?.let { map ->
                if (correctImage) {
                    bitmap = glassImageUtils.correctImage(map)
                }
                val frameBytes = FrameUtil.getFocusFrameBytes(bitmap)
                if (isPartialFramesEnabled) {
                    // The diff result's x, y and payload take the place of the 0, 0 and whole
                    // frame that the non-partial branch sends.
                    val result = FrameDiffMaker.makeDiff(lastSentFramePayload, frameBytes)
                    bluetoothManager.sendFrame(frameId,result.x,result.y,false,timeToLive,null,isImportant,result.payload)
                } else {
                    bluetoothManager.sendFrame(frameId,0,0,false,timeToLive,null,isImportant,frameBytes)
                }
                // The full frame, not the diff, becomes the baseline, so the next diff compares
                // against the whole image now shown. It is stored even when partial frames are
                // off.
                lastSentFramePayload = frameBytes
                // Listeners get the caller's original bytes, not the converted frame. This runs
                // inside the callable on the IO thread, because observeOn only moves the empty
                // subscriber.
                notifyAllSendFrameReq(frameId, bytes)
            }
            Unit
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    private fun notifyAllSendFrameReq(frameId: Int, bytes: ByteArray) {
        glassesListeners.forEach{
            it.onSendFrameReq(frameId,bytes)
        }
    }

    private fun notifyAllFrameDisplayed(frameId: Int, delay: Long) {
        glassesListeners.forEach{
           it.onFrameDisplayed(frameId,delay)
        }
    }

    override fun glassesConnected(device: RemoteDevice, data: ConnectedData) {
        // Newly connected glasses do not show the last sent frame: the next one goes out whole.
        lastSentFramePayload = null
        isConnected = true
        glassesListeners.forEach{
            it.onGlassesConnected(device,data)
        }
    }

    override fun glassesDisconnected() {
        Timber.d("Glasses disconnected")
        isConnected = false
        glassesListeners.forEach{
            it.onGlassesDisconnected()
        }
    }

    override fun onGlassesConnectionError(address: String) {
        glassesListeners.forEach{
            it.onGlassesConnectionError(address)
        }
    }

    /**
     * Stored before notifying, so a listener that reads batteryPercentage already sees the new
     * value.
     */
    override fun onBatteryPercentChanged(batteryStatus: Int) {
        batteryPercentage = batteryStatus
        glassesListeners.forEach {
            it.onBatteryPercentChanged(batteryStatus)
        }
    }

    override fun onAudioStartSuccess() {
        glassesListeners.forEach{
            it.onAudioStartSuccess()
        }
    }

    override fun onAudioError(code: Int, description: String) {
        glassesListeners.forEach{
            it.onAudioError(code,description)
        }
    }

    override fun onAudioStopSuccess() {
        glassesListeners.forEach{
            it.onAudioStopSuccess()
        }
    }

    override fun audioPacketReceived(chunk: AudioChunk) {
        glassesListeners.forEach {
            it.onAudioChunkReceived(chunk)
        }
    }

    override fun buttonEvent(buttonId: Int) {
        // fromCode can give null for an unknown code. Such a code can still hit the call and
        // assistant branches, which compare raw ids, but it never reaches the handler or the
        // listeners.
        val button = Button.fromCode(buttonId)

        Timber.d("onButtonEvent button $button")

        // A_1S and A_1L are compared separately, so at most one call branch applies. For A_1L with
        // the phone idle and the assistant enabled, the voice-command activity starts. During a
        // call it ends the call instead.
        if (shouldAcceptPhoneCall(buttonId)) {
            telecomManager.acceptRingingCall()
        } else if (shouldRejectOrEndPhoneCall(buttonId)) {
            telecomManager.endCall()
        } else if (buttonId == Button.A_1L.code && settingsParameters.isAssistantEnabled()) {
            // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on a Context that
            // is not necessarily an Activity.
            context.startActivity(Intent(Intent.ACTION_VOICE_COMMAND).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            // The button handler gets the first chance; listeners hear about the button only when
            // it returns false.
            if (button != null && !glassesButtonsEventHandler.handleButtonEvent(button)) {
                glassesListeners.forEach{
                    it.onButtonEvent(button)
                }
            }
        }

    }

    override fun requestSensorData(sensorList: Set<SensorOfInterest>) {
        bluetoothManager.requestSensors(sensorList)
    }

    fun requestSupportedSensorsList() {
        bluetoothManager.requestGlassConfiguration()
    }

    override fun sendSupportedSensorsList(supportedSensors: List<Sensor>) {
        glassesListeners.forEach {
            it.sendSupportedSensorsList(supportedSensors)
        }
    }

    override fun sendSensorData(sensors: List<com.belrevia.bto.lib.protocol.message.data.Sensor>) {
        glassesListeners.forEach {
            it.sendSensorData(sensors)
        }
    }

    override fun unregisterSensors() {
        bluetoothManager.unregisterSensors()
    }

    override fun frameDisplayed(frameId: Int, time: String) {
       // The time string is ignored and listeners always receive a delay of 0.
       notifyAllFrameDisplayed(frameId,0)
    }

    override fun setHomeScreen() {
        // Listeners are told of frame 1 with empty bytes before the baseline is cleared and the
        // glasses are switched home.
        notifyAllSendFrameReq(1,byteArrayOf())
        lastSentFramePayload = null
        bluetoothManager.setHomeScreen()
    }

    override fun onBrightnessChanged(brightness: Int, autoBrightness: Boolean) {
        Timber.d("onBrightnessChanged($brightness)")
        glassesListeners.forEach{
            it.onBrightnessChanged(brightness,autoBrightness)
        }
    }

    override fun glassConfigurationResponse(variables: HashSet<VariableValue>) {
        glassesListeners.forEach{
            it.glassConfigurationResponse(variables)
        }
    }

    override fun onGlassInfoReceived(firmware: String, serial: String, model: String) {
        glassesListeners.forEach{
            it.onGlassInfoReceived(firmware, serial, model)
        }
    }

    override fun onAlertReceived(packageName: String?, title: String, text: String, icon: Drawable?, appName: String?) {
        glassesListeners.forEach{
            // The last two arguments are always false and true for alerts that come from the
            // glasses.
            it.registerNotificationContentProvider(packageName, title, text, icon, appName, false, true)
        }
    }

    // A short press on A_1 answers a ringing call when the permission is granted.
    private fun shouldAcceptPhoneCall(buttonId: Int): Boolean {
        // acceptRingingCall needs API 26 (O); the end-call check below needs API 28 (P), where
        // endCall became available.
        return phoneState.isIncomingCall && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED
                && buttonId == Button.A_1S.code
    }

    // A long press on A_1 rejects or ends a call while the phone is not idle.
    private fun shouldRejectOrEndPhoneCall(buttonId: Int): Boolean {
        return !phoneState.isIdle && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED
                && buttonId == Button.A_1L.code
    }

}
