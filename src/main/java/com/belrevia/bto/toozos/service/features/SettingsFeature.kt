/*
 * Feature for the "settings" authority that turns URI paths into preference changes: app
 * notifications on or off, and do-not-disturb on or off.
 */
package com.belrevia.bto.toozos.service.features

import com.belrevia.bto.toozos.app.persistance.preferences.DoNotDisturbModeParameters
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingsFeature @Inject constructor(
    private val settingsParameters: SettingsParameters,
    private val doNotDisturbModeParameters: DoNotDisturbModeParameters
) : Feature {

    override val authority: String = "settings"

    override fun run(path: String, query: String?) {
        // Paths must match exactly, including the leading slash and case, so "/dnd/on/" or
        // "/DND/on" does nothing. The query is never read.
        when (path) {
            NOTIFICATIONS_OFF -> settingsParameters.setAppsEnabled(false)
            NOTIFICATIONS_ON -> settingsParameters.setAppsEnabled(true)
            DND_ON -> doNotDisturbModeParameters.setDndEnabled(true)
            DND_OFF -> doNotDisturbModeParameters.setDndEnabled(false)
        }
    }

    companion object {
        private const val NOTIFICATIONS_ON = "/notifications/on"
        private const val NOTIFICATIONS_OFF = "/notifications/off"
        private const val DND_ON = "/dnd/on"
        private const val DND_OFF = "/dnd/off"
    }
}
