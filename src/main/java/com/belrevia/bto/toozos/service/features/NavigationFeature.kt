/*
 * Feature for the "navigation" authority; it passes the URI path and query unchanged to the
 * navigation service's start call.
 */
package com.belrevia.bto.toozos.service.features

import android.content.Context

import com.belrevia.bto.toozos.toozies.navigationHere.service.NavigationHereService

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NavigationFeature @Inject constructor(
    private val appContext: Context
) : Feature {

    override val authority: String = "navigation"

    override fun run(path: String, query: String?) {
        NavigationHereService.start(appContext, path, query)
    }
}
