/*
 * Calls a device toolbar takes: name, battery percent and connection status.
 */
package com.belrevia.bto.toozos.app.ui.views.deviceToolbar

interface IDeviceToolbar {
    fun setDeviceName(name: String)
    fun setBatteryPercent(percent: Int)
    fun setConnectionStatus(deviceConnectionStatus: DeviceConnectionStatus)
}
