package com.belrevia.bto.toozos.app

import android.content.Context
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.util.MultiprocessPreferences

/**
 * Turns on the glasses stand-in (bluetooth/mock). Call it before the main looper first runs:
 * ServiceCore, which takes the Bluetooth classes from the graph, is created on that looper.
 */
fun useGlassesMock(context: Context) =
    SettingsParameters(MultiprocessPreferences.getDefaultSharedPreferences(context)).setBluetoothMockActive(true)
