/*
 * Pairs a HERE Route with a routing transport mode and is marked Serializable.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.data.model

import com.here.android.mpa.routing.Route
import com.here.android.mpa.routing.RouteOptions

import java.io.Serializable

class TransportModeRouteModel(val route: Route, val transportMode: RouteOptions.TransportMode) : Serializable
