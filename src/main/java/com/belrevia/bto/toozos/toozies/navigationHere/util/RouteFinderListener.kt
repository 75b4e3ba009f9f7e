/*
 * Callbacks RouteFinder sends to each registered listener: scaled progress, the collected per-mode
 * routes, cancellation, or failure.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.util

import com.belrevia.bto.toozos.toozies.navigationHere.data.model.TransportModeRouteModel

interface RouteFinderListener {

    fun onProgress(progress: Int)

     fun onRouteCalculationSuccess(transportModeRouteModelList: List<TransportModeRouteModel>)

     fun routeCalculationCanceled()

     fun routeCalculationFailed()

}
