/*
 * Accepts a device name when it starts with any listed prefix, ignoring letter case.
 */
package com.belrevia.bto.toozos.bluetooth.discovery

object DeviceDiscoveryFilter {

    private val supportedNamePrefixes = listOf("glass", "tooz", "zeiss", "qcom-", "eddie eagle", "j6")

    fun deviceNameMatches(deviceName: String): Boolean {
        return supportedNamePrefixes.any { deviceName.startsWith(it, true) }
    }
}
