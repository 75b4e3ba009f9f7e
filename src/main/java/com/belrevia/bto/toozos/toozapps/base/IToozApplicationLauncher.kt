package com.belrevia.bto.toozos.toozapps.base

import android.os.Bundle

/**
 * Enables launching a [BaseToozApplicationInfo].
 *
 * @param <T> An object derived from [BaseToozApplicationInfo]
 */
interface IToozApplicationLauncher<in T : BaseToozApplicationInfo> {

    /**
     * Launches the specified handle.
     *
     * @param toozApp The ToozApp.
     * @param bundle  The context bundle.
     */
    fun launch(toozApp: T, bundle: Bundle?)
}
