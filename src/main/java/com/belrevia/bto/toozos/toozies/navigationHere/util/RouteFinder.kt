/*
 * Computes one route between two points for each transport mode in a list, one request at a time.
 * The public calculateRoute clears earlier results, records the list size and each mode's progress
 * share, then starts at index 0. Each successful callback stores the first route for its mode and
 * requests the next index. When the index reaches the list size, every listener gets the collected
 * list. A cancellation or error stops the chain and notifies listeners instead, leaving routes
 * from earlier modes stored where getRouteByTransportMode can still find them.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.util

import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.routing.CoreRouter
import com.here.android.mpa.routing.Route
import com.here.android.mpa.routing.RouteOptions
import com.here.android.mpa.routing.RouteOptions.TransportMode
import com.here.android.mpa.routing.RoutePlan
import com.here.android.mpa.routing.RouteResult
import com.here.android.mpa.routing.RouteWaypoint
import com.here.android.mpa.routing.Router
import com.here.android.mpa.routing.RoutingError
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.TransportModeRouteModel

import timber.log.Timber

class RouteFinder {
    /**
     * Listeners are called in insertion order for every event.
     */
    var routeFinderListenersList: MutableList<RouteFinderListener> = mutableListOf<RouteFinderListener>()

    // pending request to HERE Routing service to calculate the route
    private lateinit var coreRouter: CoreRouter

    /**
     * Set only by the public calculateRoute; calculateRouteRecursively compares the index against
     * it to know when to stop.
     */
    private var transportModelListSize: Int = 0

    private var fullProgress = 0

    /**
     * Each mode's share of the percentage, 100 divided by the mode count using integer division.
     */
    private var progressOffset = 0


    fun addRouteFinderListener(routeFinderListener: RouteFinderListener) {
        this.routeFinderListenersList.add(routeFinderListener)
    }

    fun removeRouteFinderListener(routeFinderListener: RouteFinderListener) {
        this.routeFinderListenersList.remove(routeFinderListener)
    }


    private var transportModeRouteModelList = mutableListOf<TransportModeRouteModel>()

    /**
     * Creates a RoutePlan from start to finish for the given transport mode and starts the calculation.
     */
    private fun calculateRoute(
        start: GeoCoordinate,
        finish: GeoCoordinate,
        transportMode: TransportMode,
        listener: Router.Listener<List<RouteResult>, RoutingError>
    ) {

        // initialize core router
        coreRouter = CoreRouter()

        // create route plan
        val routePlan = RoutePlan()

        // route preferences: transport mode and shortest route
        val routeOptions = RouteOptions()
        routeOptions.transportMode = transportMode
        routeOptions.routeType = RouteOptions.Type.SHORTEST
        routePlan.setRouteOptions(routeOptions)

        // add stop points
        val startPoint = RouteWaypoint(start)
        val finalPoint = RouteWaypoint(finish)
        routePlan.addWaypoint(startPoint)
        routePlan.addWaypoint(finalPoint)

        // trigger a routing request to get the calculated routes
        coreRouter.calculateRoute(routePlan, listener)

    }


    fun calculateRouteRecursively(
        start: GeoCoordinate,
        finish: GeoCoordinate,
        indexOfTransportMode: Int,
        transportModeList: List<TransportMode>
    ) {
        // Called directly, without the public calculateRoute, this uses whatever size and results
        // the previous run left.
        if (indexOfTransportMode == transportModelListSize) {
            routeFinderListenersList.forEach {
                it.onRouteCalculationSuccess(transportModeRouteModelList)
            }
            return
        }

        val transportMode = transportModeList[indexOfTransportMode]
        calculateRoute(start, finish, transportMode, object : Router.Listener<List<RouteResult>, RoutingError> {
            override fun onCalculateRouteFinished(result: List<RouteResult>?, routingError: RoutingError) {
                // Only the first result is kept, and the next mode is requested from inside this
                // callback, so modes run strictly in sequence.
                if (routingError == RoutingError.NONE && result != null && result.isNotEmpty()) {
                    transportModeRouteModelList.add(TransportModeRouteModel(result[0].route, transportMode))
                    calculateRouteRecursively(start, finish, indexOfTransportMode + 1, transportModeList)
                } else if (routingError == RoutingError.ROUTING_CANCELLED) {
                    routeFinderListenersList.forEach { it.routeCalculationCanceled() }
                } else {
                    Timber.d("Route Calculation Failed: $routingError")
                    routeFinderListenersList.forEach { it.routeCalculationFailed() }
                }
            }

            override fun onProgress(p0: Int) {
                updateProgress(p0, indexOfTransportMode)
            }

        })
    }

    private fun resetValues() {
        progressOffset = 0
        fullProgress = 0
        transportModeRouteModelList.clear()
    }

    fun calculateRoute(start: GeoCoordinate, finish: GeoCoordinate, transportModeList: List<TransportMode>) {
        resetValues()
        transportModelListSize = transportModeList.size
        // An empty list divides by zero here and throws ArithmeticException.
        progressOffset = 100/transportModelListSize
        calculateRouteRecursively(start, finish, 0, transportModeList)
    }

    /**
     * For example, three modes give an offset of 33, so progress 50 on the second mode reports 49.
     */
    fun updateProgress(progress: Int, indexOfTransportMode: Int) {
        routeFinderListenersList.forEach {
            // The raw progress is divided by the mode count, so with three modes the last one at
            // 100 reports 66 + 33 = 99.
            it.onProgress(progress = (progressOffset*indexOfTransportMode) + progress / transportModelListSize)
        }
    }

    fun cancel() {
        // coreRouter is lateinit, so calling cancel before any calculation has started throws.
        if(coreRouter.isBusy){
            coreRouter.cancel()
        }
    }

    fun getRouteByTransportMode(transportMode: TransportMode): Route? {
        // Returns the first stored route for the mode, or null if that mode has no stored route
        // from the current or previous run.
        transportModeRouteModelList.forEach {
            if (it.transportMode == transportMode) return it.route
        }
        return null
    }

}
