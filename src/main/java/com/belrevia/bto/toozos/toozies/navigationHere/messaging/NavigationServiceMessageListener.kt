/*
 * Declares the callbacks that NavigationServiceMessageHandler invokes when it decodes requests
 * from the UI side. It extends ServiceMessageListener, so one implementation receives both
 * base-level and navigation-specific events.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.messaging

import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.routing.RouteOptions
import com.belrevia.bto.toozos.toozies.base.ServiceMessageListener

interface NavigationServiceMessageListener : ServiceMessageListener {
    fun onRouteRequested(source: GeoCoordinate, destination: GeoCoordinate, transportModeList: List<RouteOptions.TransportMode>, fromVoiceCommand: Boolean)
    fun onStartLocationUpdates()
    fun onRouteChosen(transportMode: RouteOptions.TransportMode, destinationLocation: GeoCoordinate?, destinationTitle: String?)
    fun onLastLocationRequested()
    fun onResultFinishClicked()
    fun onDestroyRequested()
}
