/*
 * Connection states that DeviceConnectionToolbar maps to text, icons and battery visibility.
 */
package com.belrevia.bto.toozos.app.ui.views.deviceToolbar

enum class DeviceConnectionStatus {
    CONNECTED,
    CONNECTING,
    DISCONNECTED
}
