/*
 * Presents the HERE-map navigation screen. It sits between a view, a repository of saved
 * destinations and locations, and a background navigation service reached through a message
 * handler. Setup runs from start to view.initMap, then to onMapInitialized, which starts the
 * service, builds the handler and enters IDLE. A chosen destination places a marker and asks the
 * service for car and pedestrian routes. The listener callbacks then move the screen through
 * CALCULATION, ROUTE_OPTIONS, NAVIGATION, IDLE and ERROR, and navigationUiStateChanged is where
 * each state sets which parts of the view are visible. View calls mostly use safe calls, because
 * detachView sets the view to null while service callbacks may still arrive.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.main

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.dmgdesignuk.locationutils.easyaddressutility.EasyAddressUtility
import com.dmgdesignuk.locationutils.easylocationutility.EasyLocationUtility
import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.guidance.NavigationManager.NavigationState
import com.here.android.mpa.mapping.MapRoute.RenderType
import com.here.android.mpa.routing.Route
import com.here.android.mpa.routing.RouteOptions
import com.belrevia.bto.toozos.extensions.isNetworkAvailable
import com.belrevia.bto.toozos.toozies.navigationHere.data.NavigationHereRepository
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.CustomCoordinate
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.NavigationSessionModel
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.NavigationUiState
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.PlaceDestination
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.TransportModeRouteModel
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.NavigationUiMessageHandler
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.NavigationUiMessageListener
import com.belrevia.bto.toozos.toozies.navigationHere.service.NavigationHereService
import com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews.NavigationHereView
import com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments.ChooseMovementMethodBottomSheetFragment.MovementMethod
import com.belrevia.bto.toozos.toozies.navigationHere.util.NavigationUtils
import com.belrevia.bto.toozos.util.MultiprocessPreferences

/**
 * Implements NavigationUiMessageListener so the handler built in onMapInitialized can report
 * locations, routes and session data back here; view is a nullable var because detachView clears
 * it.
 */
class NavigationHerePresenter
/**
 * Class to handle UI and business logic of the navigation screen
 *
 * @param view                     UI implementation
 * @property navigationHereRepository Repository to let manage needed data
 */
    (var view: NavigationHereView?, private val navigationHereRepository: NavigationHereRepository) :
    NavigationUiMessageListener {

    // Latest device position from locationUpdated or coordinateUpdated; it stays null until the
    // first fix, which blocks route requests in destinationChosen and triggers the one-time camera
    // move in locationUpdated.
    private var currentLocation: Location? = null
    // Created lazily by placeDestinationMarker or replaced whole by onNavigationSessionReceived;
    // holds the destination title and location, the route and the navigation state that
    // navigationStateChanged compares against.
    private var navigationSessionModel: NavigationSessionModel? = null
    // Null until onMapInitialized, so service requests made before then are dropped by the safe
    // calls.
    private var navigationUiMessageHandler: NavigationUiMessageHandler? = null

    // Both utilities are built once, at construction, from whatever activity the view has at that
    // moment.
    private var easyAddressUtility: EasyAddressUtility = EasyAddressUtility(view?.viewActivity)
    private var easyLocationUtility: EasyLocationUtility = EasyLocationUtility(view?.viewActivity)
    // Written only inside navigationUiStateChanged; the cameraMoved getter and setter read it.
    private var navigationUiState: NavigationUiState = NavigationUiState.IDLE
    private var firstLaunch = true

    // Chooses what errorRetryClicked does: noNetworkForMapInit sets MAP_INIT, and onMapInitialized
    // sets it back to OTHER.
    var retryType: RetryType = RetryType.OTHER

    // Reads as false outside NAVIGATION whatever was stored, and the setter shows the re-center
    // button only while navigating. For example, setting true during ROUTE_OPTIONS hides the
    // button and the getter still returns false.
    var cameraMoved = false
        get() = if (navigationUiState == NavigationUiState.NAVIGATION) {
            field
        } else false
        set(cameraMoved) {
            view?.showReCenterButton(cameraMoved && navigationUiState == NavigationUiState.NAVIGATION)
            field = cameraMoved
        }

    // A destroy request from the service takes the same path as the close button.
    override fun onDestroyRequested() {
        closePageButtonClicked()
    }

    // The last location is saved before view is cleared, because saveLastLocation gets its
    // preferences context through view; saving afterwards would pass a null context.
    fun detachView() {
        if (currentLocation != null) {
            saveLastLocation(NavigationUtils.mapLocationToGeoCoordinate(currentLocation!!))
        }
        view = null
        navigationUiMessageHandler?.disconnect()
    }

    // Only asks the view to build the map; setup continues in onMapInitialized, or in
    // noNetworkForMapInit when the map cannot load.
    fun start() {
        view?.initMap()
    }

    // Starts the service explicitly and then builds the handler with a second intent for the same
    // service; permissions are requested and the location-off prompt is shown if needed before the
    // screen enters IDLE.
    fun onMapInitialized() {
        retryType = RetryType.OTHER
        view?.also{ view ->
            val serviceIntent = Intent(view.viewContext(), NavigationHereService::class.java)
            view.viewActivity?.startService(serviceIntent)
            navigationUiMessageHandler = NavigationUiMessageHandler(
                view.viewContext(), Intent(view.viewContext(), NavigationHereService::class.java), this
            )
            view.requestPermissions(easyLocationUtility)
            checkLocationAndAskToTurnOn()
            navigationUiStateChanged(NavigationUiState.IDLE)
        }
    }

    // With retryType set to MAP_INIT, a later retry reruns initMap instead of a service retry.
    fun noNetworkForMapInit() {
        retryType = RetryType.MAP_INIT
        view?.showNetworkError()
        navigationUiStateChanged(NavigationUiState.ERROR)
    }

    /**
     * 1. Update UI views visibility based on the new state
     * 2. update [navigationUiState]
     */
    private fun navigationUiStateChanged(navigationUiState: NavigationUiState) {
        // The state is stored before the branches so the cameraMoved getter and setter used below
        // already see the new state.
        this.navigationUiState = navigationUiState
        when (navigationUiState) {
            NavigationUiState.NAVIGATION -> {
                // Navigation tilts the camera to 45 degrees; every other state flattens it to 0.
                view?.tiltCamera(
                    45.0f,
                    true
                )
                view?.updateCurrentLocationMarkerMode(true)
                view?.showRoutingOptions(false)
                view?.showDestinationInformation(false)
                view?.showSearchBar(false)
                view?.showNavigationDestinationInformation(true)
                view?.showGradient(true)
                view?.showErrorView(false)
                view?.showMyLocationContainer(true)
                view?.showPreviousDestinationInformation(false)
                view?.showMyLocationButton(false)
                // The re-center button starts hidden each time navigation begins.
                cameraMoved = false
            }
            // CALCULATION and ROUTE_OPTIONS set the same visibility; the loading contents come
            // from requestRoute and the options list from onRouteCalculationSuccess.
            NavigationUiState.CALCULATION -> {
                view?.tiltCamera(0.0f, true)
                view?.showRoutingUI()
                view?.showPreviousDestinationInformation(false)
                view?.showRoutingOptions(true)
                view?.showGradient(true)
                view?.showErrorView(false)
                view?.showMyLocationContainer(true)
                view?.showPreviousDestinationInformation(false)
                view?.showMyLocationButton(true)
                view?.showReCenterButton(false)
            }
            NavigationUiState.ROUTE_OPTIONS -> {
                view?.tiltCamera(0.0f, true)
                view?.showRoutingUI()
                view?.showPreviousDestinationInformation(false)
                view?.showRoutingOptions(true)
                view?.showGradient(true)
                view?.showErrorView(false)
                view?.showMyLocationContainer(true)
                view?.showPreviousDestinationInformation(false)
                view?.showMyLocationButton(true)
                view?.showReCenterButton(false)
            }
            // Going idle also removes any drawn route and destination marker, and the
            // previous-destination card appears only when the repository holds one.
            NavigationUiState.IDLE -> {
                view?.tiltCamera(0.0f, true)
                view?.updateCurrentLocationMarkerMode(false)
                clearRouteAndDestinationMarker()
                view?.hideRoutingUI()
                view?.showRoutingOptions(false)
                view?.showNavigationDestinationInformation(false)
                view?.showSearchBar(true)
                view?.showGradient(false)
                view?.showErrorView(false)
                view?.showMyLocationContainer(true)
                if (getPreviousDestinationTitle() != null) {
                    view?.showPreviousDestinationInformation(true)
                }
                view?.showMyLocationButton(true)
                view?.showReCenterButton(false)
            }
            // ERROR first applies the IDLE layout through a recursive call, which overwrites
            // navigationUiState with IDLE; the assignment below restores ERROR, so the stored
            // state ends as ERROR.
            NavigationUiState.ERROR -> {
                navigationUiStateChanged(NavigationUiState.IDLE)
                view?.showGradient(true)
                this@NavigationHerePresenter.navigationUiState = NavigationUiState.ERROR
                view?.showErrorView(true)
                view?.showPreviousDestinationInformation(false)
                view?.showMyLocationButton(true)
                view?.showReCenterButton(false)
            }
        }
        firstLaunch = false
    }

    // The service is asked to destroy itself before the page closes.
    fun closePageButtonClicked() {
        navigationUiMessageHandler?.requestDestroy()
        view?.closePage()
    }

    // ui button actions/listeners
    private fun checkLocationAndAskToTurnOn(): Boolean {
        return if (NavigationUtils.locationIsTurnedOn(view?.viewContext()!!)) {
            true
        } else {
            view?.showLocationNotTurnedOn()
            false
        }
    }

    // With no fix yet, it asks the service for the last location, and the camera move is requested
    // right away without waiting for that answer.
    fun myLocationButtonClicked() {
        if (checkLocationAndAskToTurnOn()) {
            if (currentLocation == null) {
                getLastLocation()
            }
            view?.moveCameraToMyLocation(true)
        }
    }

    // Through the cameraMoved setter, this hides the re-center button.
    fun recenterButtonClicked() {
        cameraMoved = false
    }

    // Navigation Service methods
    private fun getLastLocation() {
        navigationUiMessageHandler?.getLastLocation()
    }

    fun startLocationUpdates() {
        navigationUiMessageHandler?.startLocationUpdates()
    }

    // Read from the repository on every access, separately from the previousCurrentLocation
    // preference.
    val lastKnownLocation: CustomCoordinate?
        get() = navigationHereRepository.getLastLocation()

    // Only the first fix, while currentLocation is still null, moves the camera, and it does so
    // without animation; later fixes only move the marker. The boolean tells the view whether
    // navigation is running.
    override fun locationUpdated(location: Location) {
        if (view != null) {
            val coordinate = GeoCoordinate(location.latitude, location.longitude, 0.0)
            view?.updateCurrentLocation(
                coordinate,
                navigationSessionModel?.navigationState == NavigationState.RUNNING
            )
        }
        if (currentLocation == null) {
            view?.moveCameraToMyLocation(false)
        }
        currentLocation = location
    }

    // Updates the marker like locationUpdated but never moves the camera; the coordinate is stored
    // converted to a Location.
    fun coordinateUpdated(coordinate: GeoCoordinate) {
        view?.updateCurrentLocation(
            coordinate,
            navigationSessionModel?.navigationState == NavigationState.RUNNING
        )
        currentLocation = NavigationUtils.mapGeoCoordinateToLocation(coordinate)
    }

    /**
     * @param coordinate
     * Saves the coordinate as the previous current location so it can be read back later
     */
    fun saveLastLocation(coordinate: GeoCoordinate) {
        val sp = MultiprocessPreferences.getDefaultSharedPreferences(view?.viewContext())
        sp.edit().putString(
            "previousCurrentLocation",
            coordinate.latitude.toString() + ":" + coordinate.longitude
        ).commit()
    }

    /**
     * @return GeoCoordinate
     * Load the previous last location
     */
    fun readPreviousLastLocation(): GeoCoordinate? {
        val sp = MultiprocessPreferences.getDefaultSharedPreferences(view?.viewContext())
        val rawGeoCoordinate = sp.getString("previousCurrentLocation", null)
        if (rawGeoCoordinate != null) {
            // stored as "latitude:longitude"
            val parts = rawGeoCoordinate.split(":")
            val latitude = parts[0].toDoubleOrNull()
            val longitude = parts.getOrNull(1)?.toDoubleOrNull()
            if (latitude != null && longitude != null) {
                return GeoCoordinate(latitude, longitude, 0.0)
            }
        }
        return null
    }

    // Does nothing when no destination is stored; otherwise it hides the card and reruns the
    // normal selection flow with the stored name as title.
    fun loadPreviousDestination() {
        val previousDestinationModel =
            navigationHereRepository.getLastDestination()
        if (previousDestinationModel != null) {
            val coordinate = GeoCoordinate(
                previousDestinationModel.lat, previousDestinationModel.lng, 0.0
            )
            view?.showPreviousDestinationInformation(false)
            destinationChosen(
                NavigationUtils.mapGeoCoordinateToLocation(coordinate),
                previousDestinationModel.name
            )
        }
    }

    // The same title fills both text fields of PlaceDestination.
    private fun savePreviousDestination(coordinate: GeoCoordinate, title: String) {
        val destination = PlaceDestination(title, title, coordinate.latitude, coordinate.longitude)

        navigationHereRepository.saveDestination(destination)
    }

    // IDLE and dismissDestinationButtonClicked use a non-null result to decide whether to show the
    // previous-destination card.
    fun getPreviousDestinationTitle(): String? {
        val lastDestination = navigationHereRepository.getLastDestination()
        if (lastDestination != null) {
            return lastDestination.name
        }
        return null
    }

    // The delayed check runs 250 ms later on the main looper and shows the card only if a
    // destination is still stored and a view is attached.
    fun dismissDestinationButtonClicked() {
        navigationUiStateChanged(NavigationUiState.IDLE)
        Handler(Looper.getMainLooper()).postDelayed({
            if (getPreviousDestinationTitle() != null)
                view?.showPreviousDestinationInformation(true)
        }, 250)
        view?.moveCameraToMyLocation(true)
    }

    // The title comes from reverse-geocoding the tapped point through NavigationUtils and
    // easyAddressUtility.
    fun destinationChosen(geoCoordinate: GeoCoordinate) {
        val destinationLocation = NavigationUtils.mapGeoCoordinateToLocation(geoCoordinate)
        destinationChosen(
            destinationLocation,
            NavigationUtils.getAddressFromLocation(view?.viewContext(), destinationLocation, easyAddressUtility)
        )
    }

    // Any running navigation is stopped first. Without a current fix, the marker is placed but no
    // route is requested and the UI state stays unchanged.
    private fun destinationChosen(destinationLocation: Location, destinationTitle: String) {
        stopNavigationButtonClicked()
        placeDestinationMarker(destinationLocation, destinationTitle)
        val transportModeList = listOf(RouteOptions.TransportMode.CAR, RouteOptions.TransportMode.PEDESTRIAN)
        currentLocation?.let {
            requestRoute(
                NavigationUtils.mapLocationToGeoCoordinate(it),
                NavigationUtils.mapLocationToGeoCoordinate(destinationLocation),
                transportModeList
            )
        }
    }

    /**
     * Stores the destination in the navigation session and shows its marker on the map
     */
    private fun placeDestinationMarker(destinationLocation: Location, destinationTitle: String) {
        val destinationGeoCoordinate = NavigationUtils.mapLocationToGeoCoordinate(destinationLocation)
        if (navigationSessionModel == null) {
            navigationSessionModel = NavigationSessionModel()
        }
        navigationSessionModel?.destinationTitle = destinationTitle
        navigationSessionModel?.destinationLocation = destinationGeoCoordinate
        view?.updateDestinationLocation(destinationGeoCoordinate, destinationTitle)
    }

    // Clears the old route and passes the number of requested modes (2 from destinationChosen) to
    // the loading view, then enters CALCULATION. Results return through onRouteCalculationSuccess,
    // onRouteCalculationFailed or onRouteTooFar.
    private fun requestRoute(
        start: GeoCoordinate,
        finish: GeoCoordinate,
        transportModeList: List<RouteOptions.TransportMode>
    ) {
        with(view) {
            this?.clearRoute()
            this?.showRouteCalculationLoading(transportModeList.size)
        }
        navigationUiStateChanged(NavigationUiState.CALCULATION)
        navigationUiMessageHandler?.requestRoute(start, finish, transportModeList)
    }

    // The marker moves to the first route's destination, which can differ from the tapped point.
    // The title comes from the session and must be non-null here. The state becomes ROUTE_OPTIONS
    // even when the list is empty.
    override fun onRouteCalculationSuccess(
        transportModeRouteModelList: java.util.ArrayList<TransportModeRouteModel>
    ) {
        view?.updateRoutingOptionsView(transportModeRouteModelList)
        if (transportModeRouteModelList.isNotEmpty()) {
            //always show the destination of the first element
            val geoCoordinate = transportModeRouteModelList[0].route.destination
            if (geoCoordinate != null) {
                view?.updateDestinationLocation(geoCoordinate, navigationSessionModel?.destinationTitle!!)
            }
        }
        navigationUiStateChanged(NavigationUiState.ROUTE_OPTIONS)
    }

    // Shows a network error when the network is down and a routing error otherwise; retryType is
    // untouched, so retry calls handler.retry() unless map init had failed.
    override fun onRouteCalculationFailed() {
        clearRouteAndDestinationMarker()
        if (!isNetworkAvailable(view?.viewContext())) {
            view?.showNetworkError()
        } else {
            view?.showRouteCalculationFailed()
        }
        navigationUiStateChanged(NavigationUiState.ERROR)
    }

    // Clears the route and marker but leaves navigationUiState as it was.
    override fun onRouteTooFar() {
        clearRouteAndDestinationMarker()
        view?.showRouteTooFar()
    }

    // Pedestrian routes use the SECONDARY render type; all other modes use USER_DEFINED with the
    // fixed color.
    fun routeOptionChosen(transportModeRouteModel: TransportModeRouteModel) {
        view?.clearRoute()
        val color = Color.parseColor("#6a9fff")
        var renderType: RenderType = RenderType.USER_DEFINED
        if (transportModeRouteModel.transportMode == RouteOptions.TransportMode.PEDESTRIAN) {
            renderType = RenderType.SECONDARY
        }
        view?.showRoute(transportModeRouteModel.route, color, renderType, true)
    }

    /**
     * 1. Clear route from map
     * clear destination marker from map
     */
    private fun clearRouteAndDestinationMarker() {
        view?.clearRoute()
        view?.clearDestinationMarker()
    }

    // The screen returns to IDLE before the retry target is chosen.
    fun errorRetryClicked() {
        navigationUiStateChanged(NavigationUiState.IDLE)
        when (retryType) {
            RetryType.MAP_INIT -> view?.initMap()
            RetryType.OTHER -> navigationUiMessageHandler?.retry()
        }
    }

    fun errorCancelClicked() {
        navigationUiStateChanged(NavigationUiState.IDLE)
    }

    //navigation service methods
    override fun onRouteRecalculated(route: Route) {
        navigationSessionModel?.route = route
        view?.clearRoute()
        view?.updateNavigationManagerWithRoute(route)
        val color = Color.parseColor("#6a9fff")
        val renderType: RenderType = RenderType.USER_DEFINED
        view?.showRoute(route, color, renderType, true)
    }

    // Only opens the chooser; navigation begins in onMovementMethodChosen.
    fun onStartNavigationClicked(
        transportModeRouteModel: TransportModeRouteModel,
        prefilledAddress: String?
    ) {
        view?.openChooseMethodPage(transportModeRouteModel, prefilledAddress)
    }

    fun stopNavigationButtonClicked() {
        view?.stopNavigation()
    }

    // The view starts guidance, and the service gets the mode plus the session's destination title
    // and location, which are null if no session exists.
    fun onMovementMethodChosen(
        transportModeRouteModel: TransportModeRouteModel,
        movementMethod: MovementMethod
    ) {
        view?.startNavigation(transportModeRouteModel.route, movementMethod)
        navigationUiMessageHandler?.run {
            routeChosen(
                transportModeRouteModel.transportMode, navigationSessionModel?.destinationTitle,
                navigationSessionModel?.destinationLocation
            )
        }
    }

    // Called only from navigationStateChanged on the IDLE-to-RUNNING edge.
    private fun onNavigationStarted() {
        navigationUiStateChanged(NavigationUiState.NAVIGATION)
    }

    // Called only from navigationStateChanged when RUNNING or PAUSED becomes IDLE.
    private fun onNavigationStopped() {
        navigationUiStateChanged(NavigationUiState.IDLE)
    }

    override fun onNavigationResultsReceived(distanceCovered: Float, duration: Long) {
        view?.showFinishView(distanceCovered, duration)
    }

    // The incoming session replaces the stored one, so placeDestinationMarker writes into it,
    // using "" for a missing title. When RUNNING, setting cameraMoved to true and then calling
    // recenterButtonClicked leaves it false with the re-center button hidden. IDLE acts like the
    // my-location button; other states are only stored.
    override fun onNavigationSessionReceived(navigationSessionModel: NavigationSessionModel) {
        this.navigationSessionModel = navigationSessionModel
        if (navigationSessionModel.navigationState === NavigationState.RUNNING) {
            val route = navigationSessionModel.route
            if (route != null) {
                val destination = route.destination
                if (destination != null) {
                    val destinationLocation = NavigationUtils.mapGeoCoordinateToLocation(destination)
                    placeDestinationMarker(
                        destinationLocation,
                        navigationSessionModel.destinationTitle ?: ""
                    )
                    val color = Color.parseColor("#6a9fff")
                    val renderType: RenderType = RenderType.USER_DEFINED
                    view?.showRoute(route, color, renderType, false)
                }
            }
            getLastLocation()
            navigationUiStateChanged(NavigationUiState.NAVIGATION)
            cameraMoved = true
            recenterButtonClicked()
        } else if (navigationSessionModel.navigationState === NavigationState.IDLE) {
            myLocationButtonClicked()
        }
    }

    // Acts only on edges: RUNNING or PAUSED to IDLE stops, and IDLE to RUNNING starts, while
    // PAUSED to RUNNING does nothing. The old state is read before the overwrite below; with no
    // session, no transition fires and nothing is stored.
    fun navigationStateChanged(navigationState: NavigationState) {

        val oldNavigationState = navigationSessionModel?.navigationState
        when (navigationState) {
            NavigationState.IDLE -> {
                if (oldNavigationState === NavigationState.RUNNING || oldNavigationState === NavigationState.PAUSED) {
                    onNavigationStopped()
                }
            }
            NavigationState.RUNNING -> {
                if (oldNavigationState === NavigationState.IDLE) {
                    onNavigationStarted()
                }
            }
            else -> {
            }
        }
        navigationSessionModel?.navigationState = navigationState
    }

    // The instruction panel is updated and then made visible on every update.
    fun onInstructionsUpdated(iconRes: Int, distance: Long, instruction: String) {
        view?.updateNavigationInstructionsInformation(instruction, iconRes, distance)
        view?.showNavigationInstructionsInformation(true)
    }

    fun onResultFinishClicked() {
        navigationUiMessageHandler?.resultFinishClicked()
    }

    // MAP_INIT retries map creation; OTHER delegates the retry to the service handler.
    enum class RetryType {
        MAP_INIT,
        OTHER
    }

    companion object {
        const val TAG = "NavigationHerePresenter"
    }

}
