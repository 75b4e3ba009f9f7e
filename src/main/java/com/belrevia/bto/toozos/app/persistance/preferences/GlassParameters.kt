/*
 * Reads and writes glasses settings in multiprocess preferences: two Boolean toggles, the owner
 * name, the last connected device address and a display name for each device address. Each name is
 * stored under device_name_ followed by the address, so setLastConnectedDevice and
 * lastConnectedDeviceName both go through the stored address. On each read, the last address is
 * checked against the Bluetooth paired devices, and an address that is no longer paired is removed
 * from the preferences.
 */
package com.belrevia.bto.toozos.app.persistance.preferences

import com.belrevia.bto.lib.bluetooth.discovery.BluetoothDiscovery
import com.belrevia.bto.toozos.model.RemoteDevice
import com.belrevia.bto.toozos.util.MultiprocessPreferences

import javax.inject.Inject

class GlassParameters @Inject constructor(private val prefs: MultiprocessPreferences.MultiprocessSharedPreferences) {

    /**
     * Both toggles read false until they are first written.
     */
    var autoBrightnessState: Boolean
    set(enabled) {
        val editor = prefs.edit()
        editor.putBoolean(AUTO_BRIGHTNESS_STATE, enabled)
        editor.apply()
    }

    get() {
        return prefs.getBoolean(AUTO_BRIGHTNESS_STATE, false)
    }

    var imageCorrectionState: Boolean
    set(enabled) {
        val editor = prefs.edit()
        editor.putBoolean(IMAGE_CORRECTION_STATE, enabled)
        editor.apply()
    }

    get() {
        return prefs.getBoolean(IMAGE_CORRECTION_STATE, false)
    }

    /**
     * Field-injected, so it must be set before getLastConnectedDeviceAddress is called; reading a
     * lateinit property before it is set throws.
     */
    @Inject
    lateinit var bluetoothDiscovery: BluetoothDiscovery

    fun getLastConnectedDeviceAddress(): String? {
        // A missing key reads as an empty string, which is then treated as no address.
        val address = prefs.getString(LAST_CONNECTED_DEVICE_ADDRESS, "")
        // Check the address against the paired devices, if it was removed don't return it
        val isPaired = bluetoothDiscovery.getPairedDevices().any { it.address == address }
        // In both failing cases, an empty or unpaired address, this returns null and deletes the
        // stored address, so a stale value does not persist.
        return if (address.isNotEmpty() && isPaired) address
        else {
            // The last connected address was cleared at some point, clear it from the parameters.
            removeLastConnectedDeviceAddress()
            null
        }

    }

    fun setLastConnectedDevice(device: RemoteDevice) {
        // Only set the device name if none is stored yet.
        if (getDeviceName(device.address) == null) {
            setDeviceName(device.address, device.name)
        }
        // The address is written whether or not the name was updated.
        prefs.edit().putString(LAST_CONNECTED_DEVICE_ADDRESS, device.address).apply()
    }

    fun removeLastConnectedDeviceAddress() {
        val editor = prefs.edit()
        editor.remove(LAST_CONNECTED_DEVICE_ADDRESS)
        editor.commit()
    }

    val lastConnectedDeviceName: String? get() {
        // With no stored address, the lookup uses the bare prefix as its key.
        val address = prefs.getString(LAST_CONNECTED_DEVICE_ADDRESS, "")
        return getDeviceName(address)
    }

    fun setDeviceName(address: String, newName: String) {
        // For example, the address AB gives the key device_name_AB.
        val key = getDeviceNameKey(address)
        prefs.edit().putString(key, newName).apply()
    }

    fun getDeviceName(address: String): String? {
        val nameKey = getDeviceNameKey(address)
        val name = prefs.getString(nameKey, "")
        // Both blank and missing names are returned as null.
        if (name.isBlank()) return null
        return name
    }

    private fun getDeviceNameKey(address: String) = "${DEVICE_NAME_KEY_PREFIX}${address}"

    fun setOwnerName(ownerName: String) {
        val editor = prefs.edit()
        editor.putString(GLASS_OWNER_NAME, ownerName)
        editor.apply()
    }

    fun getOwnerName(): String {
        // Returns N/A when no owner name has been stored.
        return prefs.getString(GLASS_OWNER_NAME, NOT_AVAILABLE)!!
    }

    companion object {
        private const val DEVICE_NAME_KEY_PREFIX = "device_name_"
        private const val LAST_CONNECTED_DEVICE_ADDRESS = "lastConnectedDeviceAddress"
        private const val NOT_AVAILABLE = "N/A"

        private const val GLASS_OWNER_NAME = "GlassOwnerName"

        private const val AUTO_BRIGHTNESS_STATE = "autoBrightnessStatus"
        private const val IMAGE_CORRECTION_STATE = "imageCorrectionState"
    }
}
