/*
 * Turns alert data from the Bluetooth device into a notification and listener callbacks, and
 * throttles repeats. handleAlert skips an alert whose code was processed within the last three
 * minutes. It forgets that history whenever the Bluetooth connection state differs from the last
 * one it saw. processAlert formats a message for each code, records the time, posts a
 * notification, and then calls each registered listener with the same text.
 */
package com.belrevia.bto.toozos.service.bluetooth

import android.content.Context
import android.content.pm.PackageManager
import com.belrevia.bto.lib.bluetooth.async.Bluetooth
import com.belrevia.bto.lib.bluetooth.model.ConnectionState
import com.belrevia.bto.lib.protocol.message.data.AlertData
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.service.contentprovider.notification.NotificationMessage
import com.belrevia.bto.toozos.util.NotificationUtils
import javax.inject.Inject
import javax.inject.Singleton
import tooz.bto.common.Constants.AlertCode

@Singleton
class AlertHandler @Inject constructor(
    private val context: Context,
    private val bluetooth: Bluetooth
) {

    /**
     * This is null until the first alert, so the first call always takes the reset branch and
     * records the current state.
     */
    private var lastConnectionState: ConnectionState? = null
    private val lastAlertTime: MutableMap<Int, Long> = mutableMapOf()

    @Throws(PackageManager.NameNotFoundException::class)
    fun handleAlert(data: AlertData, registeredListeners: HashSet<IBluetoothListener>) {
        // Clearing map when a change in connection happens
        if (lastConnectionState != bluetooth.connectionState) {
            lastAlertTime.clear()
            lastConnectionState = bluetooth.connectionState
        }

        val alertTime = lastAlertTime[data.code]
        // For example, the same code seen 120000 ms ago is skipped, while one seen 180000 ms or
        // more ago is processed again.
        val processAlert = alertTime == null || System.currentTimeMillis() - alertTime >= ALERT_TIME_WINDOW

        if (processAlert) {
            processAlert(data, context, registeredListeners)
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    private fun processAlert(data: AlertData, context: Context, registeredListeners: HashSet<IBluetoothListener>) {
        val currentTime = System.currentTimeMillis()

        // Codes outside this list produce an empty message, but they are still notified and
        // throttled like the others.
        val message = when (data.code) {
            AlertCode.LOW_BATTERY.code -> "Battery level: " + data.battery + "%"
            AlertCode.LOW_SIGNAL.code -> "Low signal: " + data.signal + "dBm"
            AlertCode.HARDWARE.code -> "Hardware issue: " + data.hardware
            AlertCode.HIGH_AMBIENT_BRIGHTNESS.code -> "High ambient brightness: " + data.light + "ALS"
            AlertCode.LOW_TEMPERATURE.code -> data.tempInfo.sensor + " temperature: " + data.tempInfo.temperature + " C"
            AlertCode.HIGH_TEMPERATURE.code -> data.tempInfo.sensor + " temperature: " + data.tempInfo.temperature + " C"
            AlertCode.UNKNOWN.code -> "Unknown alert"
            else -> ""
        }

        // The timestamp is stored before the calls that may throw NameNotFoundException, so a
        // failed delivery still suppresses the same code for the whole window.
        lastAlertTime[data.code] = currentTime

        NotificationUtils.showNotificationInToozOs(
            context,
            "Alert",
            message,
            true,
            null,
            R.drawable.ic_os_notification
        )

        registeredListeners.forEach {
            it.onAlertReceived(
                context.packageName,
                "Alert",
                message,
                NotificationMessage.getIcon(context, context.packageName),
                NotificationMessage.getAppName(context, context.packageName)
            )
        }
    }

    companion object {
        /**
         * 3 * 60 * 1000 is 180000; it is an Int and is widened when compared with the Long elapsed
         * time.
         */
        private const val ALERT_TIME_WINDOW = 3 * 60 * 1000 // The same alert code is processed at most once per 3 minutes
    }
}
