/*
 * Runs a HERE map navigation screen. Taps, search results, permission results and route-pager
 * swipes go to a NavigationHerePresenter, which answers through the NavigationHereView methods
 * that draw markers, routes and panels. The fragment keeps the current-location marker,
 * destination marker and drawn route between calls, plus the last instruction text, title and
 * icon. Methods that reach the map through map!! need the map to exist first. A target address in
 * the custom data JSON opens search once the map is ready, and makes navigation start in
 * simulation without asking.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.appcompat.view.ContextThemeWrapper
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.google.gson.Gson
import com.here.android.mpa.common.GeoBoundingBox
import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.common.Image
import com.here.android.mpa.guidance.NavigationManager
import com.here.android.mpa.mapping.Map
import com.here.android.mpa.mapping.MapMarker
import com.here.android.mpa.mapping.MapObject
import com.here.android.mpa.mapping.MapRoute
import com.here.android.mpa.routing.Route
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.preferences.ToozieParameters
import com.belrevia.bto.toozos.extensions.visibleOrGone
import com.belrevia.bto.toozos.toozies.navigationHere.NavigationToozieCustomData
import com.belrevia.bto.toozos.toozies.navigationHere.data.NavigationHereLocalRepository
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.CustomCoordinate
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.SuggestedPlace
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.TransportModeRouteModel
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.WayPointModel
import com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews.BaseErrorLayout
import com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews.NavigationHereView
import com.belrevia.bto.toozos.toozies.navigationHere.ui.main.NavigationHerePresenter
import com.belrevia.bto.toozos.toozies.navigationHere.ui.main.RouteOptionsLoadingAdapter
import com.belrevia.bto.toozos.toozies.navigationHere.ui.main.RouteOptionsPagerAdapter
import com.belrevia.bto.toozos.toozies.navigationHere.ui.search.NavigationHereToozieSearchActivity
import com.belrevia.bto.toozos.toozies.navigationHere.util.LatLngInterpolator
import com.belrevia.bto.toozos.toozies.navigationHere.util.MarkerAnimator

import java.io.IOException
import java.util.ArrayList

import javax.inject.Inject

import timber.log.Timber

class NavigationHereToozieFragment : BaseNavigationHereToozieFragment(), NavigationHereView,
        NavigationFinishBottomSheetFragment.FinishClickListener {

    /**
     * Injected value the presenter's repository is built from in initPresenter, so it must be set
     * before that call.
     */
    @Inject
    lateinit var toozieParameters: ToozieParameters

    /**
     * Time of the last location update, compared against the next one to decide whether the marker
     * moves by animation.
     */
    private var previousTime: Long? = null
    private var currentMarker: MapMarker? = null
    private var destinationMarker: MapMarker? = null
    private var mapRoute: MapRoute? = null
    /**
     * The last distance text, title and icon drawn in the instruction panel; the values start as
     * null.
     */
    private var previousDistance: String? = null
    private var previousTitle: String? = null
    private var previousIconRes: Int? = null
    /**
     * Drawable for the current-location marker. updateCurrentLocationMarkerMode switches it, and
     * every marker built later for the user's position uses it.
     */
    var markerRes = R.drawable.my_location

    override fun initViews(view: View) {
        super.initViews(view)

        ibDismissCurrentDestination.setOnClickListener {
            presenter.dismissDestinationButtonClicked()
        }

        previousDestinationInformationTextView.setOnClickListener {
            presenter.loadPreviousDestination()
        }

        searchView.setOnClickListener {
            openSearchPage()
        }
    }

    override fun initPresenter(): NavigationHerePresenter {
        return NavigationHerePresenter(
                this,
                NavigationHereLocalRepository(toozieParameters)
        )
    }


    /**
     * Does nothing until the map and its bounding box exist. Otherwise it sends the visible center
     * and both corners to the search screen, with any prefilled address.
     */
    private fun openSearchPage(prefilledAddress: String? = null) {
        map?.boundingBox?.let {
            startActivityForResult(
                    NavigationHereToozieSearchActivity.createIntent(requireContext(),
                            CustomCoordinate(map!!.center),
                            CustomCoordinate(it.topLeft),
                            CustomCoordinate(it.bottomRight),
                            prefilledAddress
                    ), SEARCH_REQUEST_CODE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is only logged, whatever the request code.
        if (resultCode != RESULT_OK) {
            Timber.e("Unable to proceed: required device settings not satisfied")
        } else {
            when (requestCode) {
                SEARCH_REQUEST_CODE -> {
                    // A missing intent or extra gives null, so the current destination stays as it
                    // is.
                    val suggestedPlace = data?.getSerializableExtra("suggestedPlaceEnd") as SuggestedPlace?
                    suggestedPlace?.let { presenter.destinationChosen(it.customCoordinate.convert()) }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        // Location updates start only for a granted location request; denials and other request
        // codes go to the superclass.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.startLocationUpdates()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onTapEvent(pointF: PointF): Boolean {
        // A tap sets a destination only once the user's own marker exists and no destination is
        // set. Returning false leaves the tap unconsumed.
        if (destinationMarker == null && currentMarker != null) {
            val geoCoordinate = map?.pixelToGeo(pointF)
            if (geoCoordinate != null) {
                presenter.destinationChosen(geoCoordinate)
            }
        }
        return false
    }

    override fun onMapInitialized() {
        presenter.onMapInitialized()

        //handle open page with prefilled address
        val prefilledAddress = getPrefilledAddress()
        if (prefilledAddress != null) {
            // Posting to the main looper opens search in a later message, after onMapInitialized
            // and the presenter's setup have returned.
            Handler(Looper.getMainLooper()).post {
                openSearchPage(prefilledAddress)
            }
        }
    }

    /**
     * Null objects are ignored; a non-null object reaches the map through map!!.
     */
    private fun addMapObject(mapObject: MapObject?) {
        mapObject?.let { map!!.addMapObject(it) }
    }

    private fun removeMapObject(mapObject: MapObject?) {
        mapObject?.let { map!!.removeMapObject(it) }
    }

    /**
     * The pager position picks the matching route option from the adapter, and the presenter is
     * told of that route.
     */
    override fun onPageSelected(position: Int) {
        val route = routingOptionsPagerAdapter.getItemAtPosition(position)
        presenter.routeOptionChosen(route)
    }

    /**
     * Any pan or multi-finger gesture sets cameraMoved, which stops moveCameraToMyLocation from
     * recentering.
     */
    override fun onPanStart() {
        presenter.cameraMoved = true
    }

    override fun onMultiFingerManipulationStart() {
        presenter.cameraMoved = true
    }

    override fun updateCurrentLocation(geoCoordinate: GeoCoordinate, navigating: Boolean) {
        currentMarker?.let {
            val currentTime = System.currentTimeMillis()
            // Updates at 1000 ms and then 1030 ms differ by 30 ms, so animate is false. While
            // navigating, that update then leaves the marker where it is; outside navigation the
            // marker always jumps straight to the new point.
            val animate = previousTime != null && currentTime - previousTime!! > 50
            previousTime = currentTime
            if (navigating) {
                if (animate) {
                    MarkerAnimator.animateMarkerToHC(
                            it,
                            geoCoordinate,
                            LatLngInterpolator.Linear()
                    )
                }
            } else {
                it.coordinate = geoCoordinate
            }
        } ?: run {
            // The first fix builds the marker and centers on it without animation, unless the user
            // has already moved the camera.
            currentMarker = createMarker(geoCoordinate, markerRes)
            addMapObject(currentMarker)
            moveCameraToMyLocation(false)
        }
    }

    override fun onNavigationTypeStartClicked(transportModeRouteModel: TransportModeRouteModel) {
        presenter.onStartNavigationClicked(transportModeRouteModel, getPrefilledAddress())
    }

    /**
     * With a prefilled address, the chooser sheet is skipped and SIMULATION is chosen straight
     * away.
     */
    override fun openChooseMethodPage(transportModeRouteModel: TransportModeRouteModel, prefilledAddress: String?) {
        if (prefilledAddress != null) {
            presenter.onMovementMethodChosen(transportModeRouteModel,
                    ChooseMovementMethodBottomSheetFragment.MovementMethod.SIMULATION
            )
        } else {
            ChooseMovementMethodBottomSheetFragment.createAndShow(childFragmentManager)
                    .chooseMovementEventListener = object : ChooseMovementMethodBottomSheetFragment.ChooseMovementEventListener {
                        override fun onMovementMethodChosen(movementMethod: ChooseMovementMethodBottomSheetFragment.MovementMethod) {
                            presenter.onMovementMethodChosen(transportModeRouteModel, movementMethod)
                        }
                    }
        }

    }

    override fun startNavigation(route: Route, movementMethod: ChooseMovementMethodBottomSheetFragment.MovementMethod) {
        when (movementMethod) {
            ChooseMovementMethodBottomSheetFragment.MovementMethod.REAL -> {
                navigationManager?.startNavigation(route)
            }
            ChooseMovementMethodBottomSheetFragment.MovementMethod.SIMULATION -> {
                // The second argument is the simulation speed given to NavigationManager.simulate.
                navigationManager?.simulate(route, 5)
            }
        }
    }

    override fun stopNavigation() {
        navigationManager?.stop()
    }

    override fun updateCurrentLocationMarkerMode(navigating: Boolean) {
        if (navigating) {
            // Starting navigation clears cameraMoved, so the camera follows the user again.
            presenter.cameraMoved = false
            markerRes = R.drawable.moving
        } else {
            markerRes = R.drawable.my_location
        }
        // The marker is rebuilt rather than restyled: the old one is removed and a new one is made
        // at the same coordinate with the new drawable.
        currentMarker?.let {
            val geoCoordinate = it.coordinate
            removeMapObject(it)
            currentMarker = createMarker(geoCoordinate, markerRes)
            addMapObject(currentMarker)
        }
    }

    override fun updateDestinationLocation(geoCoordinate: GeoCoordinate, title: String) {
        // The old pin is removed before the new one is made, so only one destination pin is on the
        // map.
        removeMapObject(destinationMarker)
        destinationMarker = createMarker(geoCoordinate, R.drawable.destination_pin)
        destinationInformationTitle.text = title
        navigationDestinationInformationTitle.text = title
        addMapObject(destinationMarker)
    }

    override fun clearRoute() {
        // The route reference is cleared only when the map exists; with no map, mapRoute keeps its
        // value.
        if (map != null && mapRoute != null) {
            removeMapObject(mapRoute)
            mapRoute = null
        }
    }

    override fun clearDestinationMarker() {
        removeMapObject(destinationMarker)
        destinationMarker = null
    }

    override fun showRoutingUI() {
        destinationInformationContainer.visibility = View.VISIBLE
        navigationDestinationInformationContainer.visibility = View.GONE

    }

    override fun hideRoutingUI() {
        navigationInstructionsContainer.visibility = View.GONE
        destinationInformationContainer.visibility = View.GONE
        navigationDestinationInformationContainer.visibility = View.GONE
        // Only a non-empty previous title replaces the text; a null or empty one leaves the old
        // label.
        presenter.getPreviousDestinationTitle()?.let { title ->
            if (title.isNotEmpty()) {
                previousDestinationInformationTextView.text = title
            }
        }
    }

    override fun showRoutingOptions(show: Boolean) {
        routingOptionsContainer.visibleOrGone(show)
    }

    override fun showSearchBar(show: Boolean) {
        searchView.visibleOrGone(show)
    }

    override fun showNavigationDestinationInformation(show: Boolean) {
        navigationDestinationInformationContainer.visibleOrGone(show)
    }

    override fun showDestinationInformation(show: Boolean) {
        destinationInformationContainer.visibleOrGone(show)
    }

    override fun showMyLocationContainer(show: Boolean) {
        myLocationContainer.visibleOrGone(show)
    }

    override fun showNavigationInstructionsInformation(show: Boolean) {
        navigationInstructionsContainer.visibleOrGone(show)
    }

    override fun showPreviousDestinationInformation(show: Boolean) {
        previousDestinationInformationTextView.visibleOrGone(show)
    }

    override fun showMyLocationButton(show: Boolean) {
        ibMyLocation.visibleOrGone(show)
    }

    override fun showReCenterButton(show: Boolean) {
        reCenterButton.visibleOrGone(show)
        // While the recenter button shows, the navigation manager stops moving the map (NONE);
        // hiding the button brings back ROADVIEW following.
        val updateMode = if (show) NavigationManager.MapUpdateMode.NONE else NavigationManager.MapUpdateMode.ROADVIEW
        navigationManager?.setMapUpdateMode(updateMode)
    }

    override fun showGradient(show: Boolean) {
        // Resource 0 removes the background.
        val background = if (show) R.drawable.gradient_navigation_white else 0
        bottomContainer.setBackgroundResource(background)
    }

    override fun showErrorView(show: Boolean) {
        navigationErrorLayout.visibleOrGone(show)
    }

    override fun showRoute(route: Route, color: Int, renderType: MapRoute.RenderType, animate: Boolean) {
        // The new route is stored in mapRoute, and clearRoute later removes whatever object is
        // held there.
        mapRoute = MapRoute(route)
        mapRoute?.color = color
        addMapObject(mapRoute)
        mapRoute?.renderType = renderType
        route.boundingBox?.let {
            // enlarge the route's box vertically, more below than above, before zooming to it
            val height = it.getTopLeft().latitude - it.getBottomRight().latitude
            // For a box from latitude 48.1 down to 48.0, height is 0.1. The top moves to 48.12 and
            // the bottom to 47.95, while the longitudes stay the same.
            val topLatitude = it.getTopLeft().latitude + 0.2 * height
            val bottomLatitude = it.getBottomRight().latitude - height * 0.5
            val newBoundingBox = GeoBoundingBox(GeoCoordinate(topLatitude, it.getTopLeft().longitude),
                    GeoCoordinate(bottomLatitude, it.getBottomRight().longitude))

            // Without animate the enlarged box is computed, but the camera does not move.
            if (animate) {
                map!!.zoomTo(newBoundingBox, Map.Animation.LINEAR, -1.0f)
            }
        }
    }

    /**
     * Placeholder pages equal to size show while routes compute, and swiping is off until
     * updateRoutingOptionsView swaps in the real adapter.
     */
    override fun showRouteCalculationLoading(size: Int) {
        routingOptionsViewPager.pagingEnabled = false
        routeOptionsLoadingAdapter = RouteOptionsLoadingAdapter(childFragmentManager, size)
        routingOptionsViewPager.adapter = routeOptionsLoadingAdapter
    }

    override fun showRouteCalculationFailed() {
        navigationErrorLayout.setError(BaseErrorLayout.ErrorType.UNKNOWN, getString(R.string.could_not_generate_route))
    }

    override fun updateNavigationManagerWithRoute(route: Route) {
        navigationManager?.setRoute(route)
    }

    override fun showRouteTooFar() {
        Toast.makeText(context, "PlaceDestination too far", Toast.LENGTH_LONG).show()
    }

    override fun showNetworkError() {
        navigationErrorLayout.setError(BaseErrorLayout.ErrorType.NETWORK, getString(R.string.could_not_generate_route_check_connection))
    }

    override fun updateNavigationInstructionsInformation(title: String, iconRes: Int, distance: Long) {
        // Integer division rounds to the nearest step. 1234 gives (1284/100)*100 = 1200, and 230
        // gives 50*(255/50) = 250. 37 gives 10*(42/10) = 40. Exactly 1000 takes the middle branch:
        // 50*(1025/50) = 1000.
        val margin = when {
            distance > 1000 -> {
                val d = distance + 50
                ((d / 100) * 100)
            }
            distance > 100 -> {
                val d = distance + 25
                50 * (d / 50)
            }
            else -> {
                val d = distance + 5
                10 * (d / 10)
            }
        }

        // Distance 0 shows "Now"; any other value shows the rounded metres.
        val string = if (distance == 0L) "Now" else "in " + margin + "m"

        // Only a change in the distance text, title or icon refreshes the view, so the icon
        // drawable is not rebuilt on every location tick.
        if (string == previousDistance && title == previousTitle && iconRes == previousIconRes) {
            return
        }

        // Starts as null, so the first instruction always passes the check above.
        previousDistance = string
        previousTitle = title
        previousIconRes = iconRes
        val waypointModel = WayPointModel(iconRes, title, string)

        // The style's theme is passed to VectorDrawableCompat, so theme attributes in the vector
        // resolve against NavigationInstructionIconDefaultStyle.
        val contextThemeWrapper =
                ContextThemeWrapper(context, R.style.NavigationInstructionIconDefaultStyle)
        val drawableCompat = VectorDrawableCompat.create(resources, iconRes, contextThemeWrapper.theme)

        navigationInstructionsIconImageView.setImageDrawable(drawableCompat)
        navigationInstructionsTitleTextView.text = waypointModel.title
        navigationInstructionsSubtitleTextView.text = waypointModel.margin
    }

    override fun moveCameraToMyLocation(animate: Boolean) {
        // No recentering happens once the user has moved the camera, until
        // updateCurrentLocationMarkerMode(true) clears the flag. Recentering also sets zoom level
        // 16.
        if (currentMarker != null && !presenter.cameraMoved) {
            var animation = Map.Animation.NONE
            if (animate) {
                animation = Map.Animation.LINEAR
            }

            currentMarker?.let {
                map!!.setCenter(it.coordinate, animation)
                map!!.setZoomLevel(16.0, animation)
            }
        }
    }

    override fun updateRoutingOptionsView(transportModeRouteModelList: ArrayList<TransportModeRouteModel>) {
        // An empty list leaves the loading adapter in place with paging still off.
        if (transportModeRouteModelList.isNotEmpty()) {
            routingOptionsViewPager.pagingEnabled = true
            routingOptionsPagerAdapter = RouteOptionsPagerAdapter(
                    childFragmentManager,
                    this@NavigationHereToozieFragment, transportModeRouteModelList, getPrefilledAddress()
            )
            routingOptionsViewPager.adapter = routingOptionsPagerAdapter
            // Page 0 is selected by hand so the first route is chosen and drawn without a swipe.
            onPageSelected(0)
        }
    }

    override fun tiltCamera(tilt: Float, animate: Boolean) {
        var animation = Map.Animation.NONE
        if (animate) {
            animation = Map.Animation.LINEAR
        }
        map?.setTilt(tilt, animation)
    }

    override fun showLocationNotTurnedOn() {
        // A sheet is shown only when no child fragment with tag "locationNotFound" is found.
        if (childFragmentManager.findFragmentByTag("locationNotFound") == null) {
            LocationNotFoundBottomSheetFragment.createAndShow(childFragmentManager)
        }
    }

    override fun showFinishView(distanceCovered: Float, duration: Long) {
        // Registering this fragment as listener sends the sheet's finish click through
        // onFinishClicked to the presenter.
        NavigationFinishBottomSheetFragment.createAndShow(childFragmentManager, distanceCovered, duration)
                .finishClickListener = this
    }

    override fun onFinishClicked() {
        presenter.onResultFinishClicked()
    }

    companion object {
        /**
         * Sets the altitude of the given coordinate itself to 0.0, not a copy. If loading the
         * image throws IOException, the trace is printed and the marker gets an Image with no
         * resource set. zIndex 5 is set on each marker made here.
         */
        fun createMarker(coordinate: GeoCoordinate, imageResource: Int): MapMarker {
            val image = Image()
            coordinate.altitude = 0.0
            try {
                image.setImageResource(imageResource)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val mapMarker = MapMarker()
            mapMarker.coordinate = coordinate
            mapMarker.icon = image
            mapMarker.zIndex = 5
            return mapMarker
        }

        /**
         * Request code that onActivityResult matches to read the chosen place.
         */
        private const val SEARCH_REQUEST_CODE = 13
    }

    private fun getPrefilledAddress() : String? {
        // The custom data JSON is parsed again on each call. The result is null when there is no
        // JSON string or it has no targetAddress.
        return getCustomDataJsonString()?.let {
            val gson = Gson()
            gson.fromJson(it, NavigationToozieCustomData::class.java)
        }?.targetAddress
    }
}
