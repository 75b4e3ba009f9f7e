/*
 * Feature for the "dailyactivity" authority; running it starts the daily activity service and
 * ignores both the path and the query.
 */
package com.belrevia.bto.toozos.service.features

import android.content.Context

import com.belrevia.bto.toozos.toozies.dailyActivity.service.DailyActivityService

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DailyActivityFeature @Inject constructor(
    private val appContext: Context
) : Feature {

    override val authority: String = "dailyactivity"

    override fun run(path: String, query: String?) {
        DailyActivityService.start(appContext)
    }
}
