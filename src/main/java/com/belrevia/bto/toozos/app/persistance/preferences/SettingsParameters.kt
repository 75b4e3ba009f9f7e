/*
 * Stores on/off flags for app features, image correction, partial frames, BLE, a Bluetooth mock,
 * phone notifications and the assistant as booleans in an injected multiprocess preferences store.
 * Each flag has a getter that reads its key with a default of false, and a setter that writes the
 * key through an editor and then calls the editor's apply(). The class keeps no state of its own,
 * so every read goes to the store.
 */
package com.belrevia.bto.toozos.app.persistance.preferences

import com.belrevia.bto.toozos.util.MultiprocessPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Marked singleton, so injection hands the same instance to every consumer within its component.
 */
@Singleton
class SettingsParameters @Inject constructor(
    private val prefs: MultiprocessPreferences.MultiprocessSharedPreferences
) {
    /**
     * These key strings are the names under which values are stored. Changing one leaves earlier
     * saved values unreachable, and the getter then falls back to false.
     */
    companion object {
        private const val SETTINGS_APPS_ENABLED = "SettingsAppsEnabled"
        private const val SETTINGS_IMAGE_CORRECTION_ENABLED = "SettingsImageConnectionEnabled"
        private const val SETTINGS_PARTIAL_FRAMES_ENABLED = "partial_frames_enabled"

        private const val SETTINGS_BLE_ACTIVE = "ble_active"
        private const val SETTINGS_BLUETOOTH_MOCK_ACTIVE = "bluetooth_mock_active"
        private const val SETTINGS_PHONE_NOTIFICATIONS_ENABLED = "settings_phone_notifications_enabled"
        private const val SETTINGS_ASSISTANT_ENABLED = "settings_assistant_enabled"

    }

    //region Apps
    fun isAppsEnabled(): Boolean = prefs.getBoolean(SETTINGS_APPS_ENABLED, false)
    fun setAppsEnabled(enabled: Boolean) {
        // Inside Kotlin's apply block the editor is the receiver, so the bare apply() call is the
        // editor's own method, invoked after the put.
        prefs.edit().apply {
            putBoolean(SETTINGS_APPS_ENABLED, enabled)
            apply()
        }
    }
    //endregion

    //region Image Correction
    fun isImageCorrectionEnabled(): Boolean = prefs.getBoolean(SETTINGS_IMAGE_CORRECTION_ENABLED, false)
    fun setImageCorrectionEnabled(enabled: Boolean) {
        prefs.edit().apply {
            putBoolean(SETTINGS_IMAGE_CORRECTION_ENABLED, enabled)
            apply()
        }
    }
    //endregion

    //region Partial frames
    fun isPartialFramesEnabled(): Boolean = prefs.getBoolean(SETTINGS_PARTIAL_FRAMES_ENABLED, false)
    fun setPartialFramesEnabled(enabled: Boolean) {
        prefs.edit().apply {
            putBoolean(SETTINGS_PARTIAL_FRAMES_ENABLED, enabled)
            apply()
        }
    }
    //endregion

    //region Ble
    fun setBleActive(active: Boolean) {
        prefs.edit().apply {
            putBoolean(SETTINGS_BLE_ACTIVE, active)
            apply()
        }
    }
    /**
     * Returns false until setBleActive has stored a value.
     */
    fun bleActive(): Boolean = prefs.getBoolean(SETTINGS_BLE_ACTIVE, false)
    fun setBluetoothMockActive(active: Boolean) {
        prefs.edit().apply {
            putBoolean(SETTINGS_BLUETOOTH_MOCK_ACTIVE, active)
            apply()
        }
    }
    fun bluetoothMockActive(): Boolean = prefs.getBoolean(SETTINGS_BLUETOOTH_MOCK_ACTIVE, false)
    //endregion

    //region phone notifications
    fun phoneNotificationsEnabled(): Boolean = prefs.getBoolean(SETTINGS_PHONE_NOTIFICATIONS_ENABLED, false)
    /**
     * After writing, returns the same injected prefs instance, so a caller can read from it
     * directly.
     */
    fun setPhoneNotificationsEnabled(allowed: Boolean): MultiprocessPreferences.MultiprocessSharedPreferences {
        prefs.edit().apply {
            putBoolean(SETTINGS_PHONE_NOTIFICATIONS_ENABLED, allowed)
            apply()
        }
        return prefs
    }

    //endregion

    // region assistant
    fun isAssistantEnabled(): Boolean = prefs.getBoolean(SETTINGS_ASSISTANT_ENABLED, false)
    /**
     * Uses the same write pattern as the other setters and also returns the injected store.
     */
    fun setAssistantEnabled(allowed: Boolean): MultiprocessPreferences.MultiprocessSharedPreferences {
        prefs.edit().apply {
            putBoolean(SETTINGS_ASSISTANT_ENABLED, allowed)
            apply()
        }
        return prefs
    }

    //endregion
}
