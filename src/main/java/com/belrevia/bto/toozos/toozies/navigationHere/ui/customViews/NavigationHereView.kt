/*
 * Defines the operations a navigation screen must provide so another component can drive it
 * without knowing the concrete view. The operations cover the map and camera, the current-location
 * and destination markers, and route choice and calculation states. They also cover starting,
 * following and stopping a navigation session, and the error and loading states. The interface
 * exposes both a Context and an Activity, for callers that need either one.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews

import android.app.Activity
import android.content.Context

import com.dmgdesignuk.locationutils.easylocationutility.EasyLocationUtility
import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.mapping.MapRoute
import com.here.android.mpa.routing.Route
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.TransportModeRouteModel
import com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments.ChooseMovementMethodBottomSheetFragment

import java.util.ArrayList

interface NavigationHereView {
    fun initMap()

    fun showMyLocationContainer(show: Boolean)

    fun viewContext(): Context

    /**
     * Implementations must return an Activity, and requestPermissions is called in that context.
     */
    val viewActivity: Activity

    fun showMyLocationButton(show: Boolean)

    fun showRoutingOptions(show: Boolean)

    /**
     * The caller chooses the route's color, render type and whether it animates; the view only
     * draws it.
     */
    fun showRoute(route: Route, color: Int, renderType: MapRoute.RenderType, animate: Boolean)

    fun clearRoute()

    fun tiltCamera(tilt: Float, animate: Boolean)

    /**
     * navigating tells the view whether a navigation session is running.
     */
    fun updateCurrentLocation(geoCoordinate: GeoCoordinate, navigating: Boolean)

    fun updateCurrentLocationMarkerMode(navigating: Boolean)

    fun moveCameraToMyLocation(animate: Boolean)

    fun closePage()

    fun showSearchBar(show: Boolean)

    fun updateDestinationLocation(geoCoordinate: GeoCoordinate, title: String)

    fun clearDestinationMarker()

    fun requestPermissions(easyLocationUtility: EasyLocationUtility)

    /**
     * prefilledAddress may be null.
     */
    fun openChooseMethodPage(transportModeRouteModel: TransportModeRouteModel, prefilledAddress: String?)

    fun showDestinationInformation(show: Boolean)

    fun showGradient(show: Boolean)

    fun showRoutingUI()

    fun hideRoutingUI()

    fun showRouteTooFar()

    fun showRouteCalculationFailed()

    /**
     * size is the only input the loading state receives.
     */
    fun showRouteCalculationLoading(size: Int)

    fun stopNavigation()

    fun startNavigation(route: Route, movementMethod: ChooseMovementMethodBottomSheetFragment.MovementMethod)

    fun showLocationNotTurnedOn()

    fun showNetworkError()

    fun showErrorView(show: Boolean)

    fun updateNavigationManagerWithRoute(route: Route)

    fun updateRoutingOptionsView(transportModeRouteModelList: ArrayList<TransportModeRouteModel>)

    fun showNavigationInstructionsInformation(show: Boolean)

    /**
     * title, iconRes and distance are plain values, so callers pass no UI model here.
     */
    fun updateNavigationInstructionsInformation(title: String, iconRes: Int, distance: Long)

    fun showNavigationDestinationInformation(show: Boolean)

    fun showPreviousDestinationInformation(show: Boolean)

    fun showReCenterButton(show: Boolean)

    /**
     * These parameter types, a Float distance and a Long duration, match those of
     * NavigationResultCardLayout.setResult.
     */
    fun showFinishView(distanceCovered: Float, duration: Long)

}
