/*
 * Callbacks through which NavigationUiMessageHandler hands decoded navigation messages and rebuilt
 * routes to the UI.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.messaging

import android.location.Location
import com.here.android.mpa.routing.Route
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.NavigationSessionModel
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.TransportModeRouteModel

interface NavigationUiMessageListener {
    /**
     * This is also invoked when the channel connection is lost.
     */
    fun onDestroyRequested()
    fun onNavigationSessionReceived(navigationSessionModel: NavigationSessionModel)
    fun onNavigationResultsReceived(distanceCovered: Float, duration: Long)
    /**
     * Called once the number of deserialized routes equals the number of requested transport
     * modes.
     */
    fun onRouteCalculationSuccess(transportModeRouteModelList: ArrayList<TransportModeRouteModel>)
    fun onRouteCalculationFailed()
    fun onRouteTooFar()
    fun locationUpdated(location: Location)
    fun onRouteRecalculated(route: Route)
}
