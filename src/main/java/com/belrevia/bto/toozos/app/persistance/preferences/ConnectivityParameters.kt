/*
 * Keeps one Boolean in multiprocess preferences recording whether the welcome screen has been
 * passed. Dagger provides it as a single shared instance.
 */
package com.belrevia.bto.toozos.app.persistance.preferences

import com.belrevia.bto.toozos.util.MultiprocessPreferences

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectivityParameters @Inject constructor(
        private val prefs: MultiprocessPreferences.MultiprocessSharedPreferences) {

    fun hasPassedWelcomeScreen(): Boolean {
        // Reads false until setHasPassedWelcomeScreen has stored a value.
        return prefs.getBoolean(HAS_PASSED_WELCOME_SCREEN, false)
    }

    fun setHasPassedWelcomeScreen(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(HAS_PASSED_WELCOME_SCREEN, value)
        editor.apply()
    }

    companion object {
        private const val HAS_PASSED_WELCOME_SCREEN = "hasPassedWelcomeScreen"
    }
}
