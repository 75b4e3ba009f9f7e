/*
 * Feature for the "clock" authority; running it starts the clock service with the URI path and
 * ignores the query.
 */
package com.belrevia.bto.toozos.service.features

import android.content.Context

import com.belrevia.bto.toozos.toozies.clock.ClockToozieService

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ClockFeature @Inject constructor(
    private val appContext: Context
) : Feature {

    override val authority: String = "clock"
    override fun run(path: String, query: String?) {
        ClockToozieService.start(appContext, path)
    }
}
