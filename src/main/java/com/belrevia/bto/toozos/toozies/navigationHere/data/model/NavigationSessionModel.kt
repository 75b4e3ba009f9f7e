package com.belrevia.bto.toozos.toozies.navigationHere.data.model

import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.guidance.NavigationManager
import com.here.android.mpa.routing.Route

/**
 * Mutable holder for the current session; route and destination stay null until set, and the state
 * starts at IDLE.
 */
class NavigationSessionModel(
        var route: Route? = null,
        var destinationTitle: String? = null,
        var destinationLocation: GeoCoordinate? = null,
        //This is the state of the navigation, IDLE by default
        var navigationState: NavigationManager.NavigationState = NavigationManager.NavigationState.IDLE
)
