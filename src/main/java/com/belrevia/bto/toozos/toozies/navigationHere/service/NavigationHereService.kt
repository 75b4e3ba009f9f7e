/*
 * Runs turn-by-turn guidance as a background service. It takes "/navigate" and "/close" commands,
 * resolves the destination from either a place name (through HERE auto-suggest) or a "lat,lng"
 * string, computes a car route through RouteFinder, and then drives HERE's NavigationManager in
 * simulation mode. Commands wait on mapEngineInitializedSubject, which emits once the map engine
 * is ready. Route requests read or wait on lastKnownLocationSubject, which Android location fixes
 * feed. While guidance runs, the HERE listeners update the distance, duration and maneuver helpers
 * and push card layouts through updateCard. A connected UI is kept in sync through messageHandler
 * with the shared navigationSessionModel.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.service

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import com.dmgdesignuk.locationutils.easyaddressutility.EasyAddressUtility
import com.here.android.mpa.common.ApplicationContext
import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.common.GeoPosition
import com.here.android.mpa.common.MapEngine
import com.here.android.mpa.common.MapSettings
import com.here.android.mpa.common.OnEngineInitListener
import com.here.android.mpa.guidance.NavigationManager
import com.here.android.mpa.routing.Maneuver
import com.here.android.mpa.routing.Route
import com.here.android.mpa.routing.RouteOptions
import com.here.android.mpa.routing.RouteResult
import com.here.android.mpa.routing.RoutingError
import com.here.android.mpa.search.AutoSuggestPlace
import com.here.android.mpa.search.ErrorCode
import com.here.android.mpa.search.TextAutoSuggestionRequest
import com.belrevia.bto.toozos.app.persistance.preferences.ToozieParameters
import com.belrevia.bto.toozos.toozies.base.BaseToozieService
import com.belrevia.bto.toozos.toozies.navigationHere.NavigationHereToozieApplicationInfo
import com.belrevia.bto.toozos.toozies.navigationHere.data.NavigationHereLocalRepository
import com.belrevia.bto.toozos.toozies.navigationHere.data.NavigationHereRepository
import com.belrevia.bto.toozos.toozies.navigationHere.data.NavigationIconsDictionary
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.CustomCoordinate
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.NavigationSessionModel
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.PlaceDestination
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.TransportModeRouteModel
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.NavigationServiceMessageHandler
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.NavigationServiceMessageListener
import com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews.CardLayout
import com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews.NavigationCalculatingRouteCardLayout
import com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews.NavigationDirectionCardLayout
import com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews.NavigationMainCardLayout
import com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews.NavigationResultCardLayout
import com.belrevia.bto.toozos.toozies.navigationHere.ui.model.NavigationInstructionUiModel
import com.belrevia.bto.toozos.toozies.navigationHere.util.NavigationDistanceCounter
import com.belrevia.bto.toozos.toozies.navigationHere.util.NavigationDurationCounter
import com.belrevia.bto.toozos.toozies.navigationHere.util.NavigationManeuverUpdater
import com.belrevia.bto.toozos.toozies.navigationHere.util.NavigationUtils
import com.belrevia.bto.toozos.toozies.navigationHere.util.RouteFinder
import com.belrevia.bto.toozos.toozies.navigationHere.util.RouteFinderListener
import com.belrevia.bto.toozos.util.NotificationUtils
import dagger.android.AndroidInjection
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.lang.ref.WeakReference
import java.util.EnumSet
import javax.inject.Inject
import timber.log.Timber

/**
 * One instance plays several roles through the interfaces it implements. It is the Android
 * location listener, a RouteFinder listener for UI-driven requests, the map engine init callback,
 * the receiver of UI messages and the maneuver updater's listener.
 */
class NavigationHereService : BaseToozieService<NavigationHereToozieApplicationInfo>(), LocationListener,
    RouteFinderListener, OnEngineInitListener,
    NavigationServiceMessageListener, NavigationManeuverUpdater.NavigationManeuverUpdaterListener {

    /**
     * Assigned in onCreate only after injection, because the local repository is built from the
     * injected toozieParameters.
     */
    private lateinit var navigationHereRepository: NavigationHereRepository
    @Inject
    lateinit var toozieParameters: ToozieParameters

    // Location
    private var locationManager: LocationManager? = null
    /**
     * Holds the one-shot wait for the first location fix. It is used when a destination arrives
     * before any fix exists, and onDestroy disposes it.
     */
    private var currentLocationDisposable: Disposable? = null
    /**
     * Keeps only fixes that NavigationUtils.isBetterLocation accepts. Its value is null until the
     * first one, and a new subscriber gets the latest value at once, so take(1) fires immediately
     * when a fix already exists.
     */
    private val lastKnownLocationSubject: BehaviorSubject<Location> = BehaviorSubject.create()
    /**
     * Created in onCreate and used to turn the coordinates of a geo command into an address title.
     */
    private lateinit var easyAddressUtility: EasyAddressUtility

    // Map
    private val mapEngineInitializedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Subscription of a navigate command that is waiting for the map engine; disposed in
     * onDestroy.
     */
    private var mapEngineInitializedDisposable: Disposable? = null

    // Navigation
    private lateinit var navigationManager: NavigationManager
    /**
     * Set only in onEngineInitializationCompleted, which is why onDestroy checks isInitialized
     * before stopping it.
     */
    private var routeFinder = RouteFinder()
    /**
     * Shared record of the current route, destination and running state. It is sent whole to the
     * UI on attach and when a command-started navigation begins.
     */
    private var navigationSessionModel = NavigationSessionModel()
    private val navigationDistanceCounter = NavigationDistanceCounter()
    private val navigationDurationCounter = NavigationDurationCounter()
    /**
     * Becomes true when the route request came from a handleCommand destination. It then
     * suppresses the routeCalculationSuccess message to the UI and makes the session model get
     * pushed once guidance starts running.
     */
    private var fromVoiceCommand = false
    /**
     * The listener is set to this service so that onNextDistancePoint receives its callbacks.
     */
    private val navigationManeuverUpdater = NavigationManeuverUpdater().apply {
        navigationManeuverUpdaterListener = this@NavigationHereService
    }
    /**
     * Cleared on each new HERE instruction and in resetNavigationValues.
     */
    var notificationShown: Boolean = false

    // Layouts
    private val navigationMainCardLayout by lazy {
        NavigationMainCardLayout(this)
    }
    private val navigationDirectionCardLayout by lazy {
        NavigationDirectionCardLayout(this)
    }
    private val calculatingRouteLayout by lazy {
        NavigationCalculatingRouteCardLayout(this)
    }
    private val navigationResultLayout by lazy {
        NavigationResultCardLayout(this)
    }

    // Block Progress
    private val calculatingRoutePercents: List<Int> = listOf(0, 15, 30, 40, 50, 60, 75, 90, 100)
    /**
     * A value of -1 means no bucket has been drawn yet. It is set back to -1 after every
     * calculation ends, so the next calculation redraws from its first report.
     */
    private var indexOfRoutePercents: Int = -1

    // Block Result
    private var resultIsShowing = false

    // Handlers
    private val resetNavigationCardHandler = Handler(Looper.getMainLooper())
    /**
     * Runs 4000 ms after a temporary message and puts the main card back to WAITING.
     */
    private val resetNavigationCardRunnable = Runnable {
        navigationMainCardLayout.state = NavigationMainCardLayout.State.WAITING
        updateCard(navigationMainCardLayout.promptView, navigationMainCardLayout.focusView)
    }
    /**
     * Delays listener removal from RouteFinder by 2000 ms; see removeRouteFinderListener.
     */
    private val removeRouteFinderListenerHandler = Handler(Looper.getMainLooper())
    private val calculateRouteHandler = Handler(Looper.getMainLooper())
    /**
     * The calculation still waiting to run, kept so that a newer request within 300 ms can remove
     * it from the handler.
     */
    private var calculateRouteRunnable: Runnable? = null

    // Messaging
    override val messageHandler = NavigationServiceMessageHandler(this)

    override fun onCreate() {
        super.onCreate()

        Timber.d("onCreate() called")
        // Injection must come before the repository line below, which reads the injected
        // toozieParameters.
        AndroidInjection.inject(this)

        // Init MapEngine and locationManager related variables
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        navigationHereRepository = NavigationHereLocalRepository(toozieParameters)

        // Engine init is asynchronous. Listeners and location updates are set up later, in
        // onEngineInitializationCompleted.
        initMapEngine()
        easyAddressUtility = EasyAddressUtility(this)
    }

    override fun onDestroy() {
        if (this::navigationManager.isInitialized) {
            navigationManager.stop()
        }
        // Location updates are removed and both pending subscriptions disposed, so no callback
        // reaches the service after it is destroyed.
        stopLocationUpdates()
        currentLocationDisposable?.dispose()
        mapEngineInitializedDisposable?.dispose()
        NotificationUtils.clearNotification(this, WAY_POINT_NOTIFICATION_ID)
        super.onDestroy()
    }

    override val toozieApplicationInfo: NavigationHereToozieApplicationInfo = NavigationHereToozieApplicationInfo()

    /**
     * Same value as the NOTIFICATION_ID constant in the companion object.
     */
    override val notificationId: Int = 13452

    /**
     * Resets the main card to WAITING and clears resultIsShowing, so any result card on display is
     * replaced.
     */
    override fun sendInitialFrame() {
        navigationMainCardLayout.state = NavigationMainCardLayout.State.WAITING
        resultIsShowing = false
        updateCard(navigationMainCardLayout)
    }

    /**
     * Loads a maneuver instruction into the direction card, then sends that card.
     */
    private fun updateCard(model: NavigationInstructionUiModel) {
        navigationDirectionCardLayout.setModel(model)
        updateCard(navigationDirectionCardLayout)
    }

    private fun updateCardWithCalculatingRoute(progress: Int) {
        // Converts a percentage to a fraction, so 40 becomes 0.4, then sends the main card in its
        // CALCULATING state.
        calculatingRouteLayout.setProgress(progress / 100f)
        navigationMainCardLayout.state = NavigationMainCardLayout.State.CALCULATING
        updateCard(navigationMainCardLayout)
    }

    private fun updateCard(cardLayout: CardLayout) {
        updateCard(cardLayout.promptView, cardLayout.focusView)
    }

    /**
     * Marks the result as showing only after the card is sent. onUiAttached relies on this flag to
     * leave the result screen.
     */
    private fun showResultLayout(distance: Float, durationInMs: Long) {
        navigationResultLayout.setResult(distance, durationInMs)
        updateCard(navigationResultLayout.promptView, navigationResultLayout.focusView)
        resultIsShowing = true
    }

    /**
     * "/navigate" needs either a place-name extra or a geo extra, with the place name taking
     * precedence when both are present. "/close" stops the guidance, the service or the UI,
     * depending on state. Any other non-empty command shows a temporary UNKNOWN_COMMAND message.
     */
    override fun handleCommand(command: String?, bundle: Bundle?) {

        if (command == FEATURE_NAVIGATE) {
            bundle?.let { args ->

                if (args.containsKey(LOCATION_EXTRA)) {
                    // Destination given as a place name
                    mapEngineInitializedDisposable =
                        mapEngineInitializedSubject
                            .take(1)
                            .subscribe {
                                // A null or empty place name shows UNKNOWN_LOCATION; anything else
                                // goes to auto-suggest.
                                val place: String? = args[LOCATION_EXTRA] as String?
                                if (!place.isNullOrEmpty()){
                                    parseLocation(place)
                                }
                                else{
                                    updateCardWithTemporaryMessage(NavigationMainCardLayout.State.UNKNOWN_LOCATION)
                                }
                            }
                } else if (args.containsKey(GEO_EXTRA)) {
                    // Destination given as "latitude,longitude"
                    mapEngineInitializedDisposable =
                        mapEngineInitializedSubject
                            .take(1)
                            .subscribe {
                                // A null geo string does nothing. Anything unparsable falls into
                                // the catch below and shows UNKNOWN_COMMAND.
                                val geo: String? = args[GEO_EXTRA] as String?
                                if (geo != null) {
                                    try {
                                        // "48.1,11.5" gives latitude 48.1 and longitude 11.5.
                                        // Parts after the second are ignored, and a string without
                                        // a comma does nothing.
                                        val latLng = geo.split(',')
                                        if (latLng.size >= 2) {
                                            val location = Location("").apply {
                                                this.latitude = latLng[0].toDouble()
                                                this.longitude = latLng[1].toDouble()
                                            }

                                            // The title is an address looked up from the
                                            // coordinates, not the raw string.
                                            onDestinationCommand(
                                                NavigationUtils.getAddressFromLocation(
                                                    this,
                                                    location,
                                                    easyAddressUtility
                                                ),
                                                location.latitude,
                                                location.longitude
                                            )
                                        }
                                    } catch (e: Exception) {
                                        updateCardWithTemporaryMessage(NavigationMainCardLayout.State.UNKNOWN_COMMAND)
                                    }
                                }
                            }
                } else
                    updateCardWithTemporaryMessage(NavigationMainCardLayout.State.UNKNOWN_COMMAND)
            }

        } else if (command == FEATURE_CLOSE) {
            // A close during running guidance cancels any calculation and stops guidance without
            // ending the service. Otherwise, with no UI attached, the service stops itself; with a
            // UI attached, the UI is asked to destroy, and it replies through onDestroyRequested.
            if (navigationSessionModel.navigationState == NavigationManager.NavigationState.RUNNING) {
                routeFinder.cancel()
                stopNavigation()
            } else if (!uiIsAttached) {
                stopSelf()
            } else {
                messageHandler.requestDestroy()
            }
        } else {
            // A null or empty command is ignored without any message.
            if (!command.isNullOrEmpty())
                updateCardWithTemporaryMessage(NavigationMainCardLayout.State.UNKNOWN_COMMAND)
        }
    }

    /**
     * The search is centered on the last accepted fix, or on a fixed coordinate before the first
     * one, and asks for a single address result. An error code shows UNKNOWN_LOCATION, and an
     * empty list shows LOCATION_NOT_FOUND. A first result that is not an AutoSuggestPlace or has
     * no position changes nothing.
     */
    private fun parseLocation(place: String) {
        // Searches around the last fix (a fixed center before the first one). It asks for one
        // result, addresses only.
        TextAutoSuggestionRequest(place)
            .setSearchCenter(lastKnownLocationSubject.value?.let { NavigationUtils.mapLocationToGeoCoordinate(it) } ?: GeoCoordinate(52.52, 13.405000))
            .setCollectionSize(1)
            .setFilters(EnumSet.of(TextAutoSuggestionRequest.AutoSuggestFilterType.ADDRESS))
            .execute { places, errorCode ->

                Timber.d("AUTOSUGG ${places?.size} $errorCode")


                if (errorCode == ErrorCode.NONE) {
                    if(!places.isNullOrEmpty() && places[0] != null) {
                        (places[0] as? AutoSuggestPlace)?.let { suggestPlace ->
                            suggestPlace.position?.apply {
                                onDestinationCommand(suggestPlace.title, this.latitude, this.longitude)
                            }
                        }
                    } else {
                        updateCardWithTemporaryMessage(NavigationMainCardLayout.State.LOCATION_NOT_FOUND)
                    }
                } else {
                    updateCardWithTemporaryMessage(NavigationMainCardLayout.State.UNKNOWN_LOCATION)
                }
            }
    }

    /**
     * Stores the destination in the session, then adds commandRouteFindListener so that a
     * successful calculation starts guidance directly. onRouteRequested, called by
     * requestCarRoute, also adds this service as a listener.
     */
    private fun onDestinationCommand(address: String, lat: Double, lang: Double) {
        fromVoiceCommand = true
        val destination = GeoCoordinate(lat, lang)
        navigationSessionModel.destinationLocation = destination
        navigationSessionModel.destinationTitle = address
        routeFinder.addRouteFinderListener(commandRouteFindListener)

        // Calculate route from the last known location, waiting for one if there is none yet
        val previousLocation = lastKnownLocationSubject.value

        // With no fix yet, the request waits for the first accepted location and runs once.
        if (previousLocation != null)
            requestCarRoute(previousLocation, destination)
        else {
            currentLocationDisposable = lastKnownLocationSubject
                .take(1)
                .subscribe { location ->
                    requestCarRoute(location, destination)
                }
        }
    }

    /**
     * Command-started routes always ask for CAR only and pass true for fromVoiceCommand.
     */
    private fun requestCarRoute(source: Location, destination: GeoCoordinate) {
        updateCardWithCalculatingRoute(0)
        onRouteRequested(
            NavigationUtils.mapLocationToGeoCoordinate(source),
            destination, listOf(RouteOptions.TransportMode.CAR), true
        )
    }

    override fun onTriggerPoint() {
        showPromptIfCardIsInStack()
    }

    /**
     * Removing the pending reset before posting restarts the 4000 ms timer, so back-to-back
     * messages each stay visible for the full time.
     */
    private fun updateCardWithTemporaryMessage(newState: NavigationMainCardLayout.State) {
        updateCardWithMessage(newState)
        resetNavigationCardHandler.removeCallbacks(resetNavigationCardRunnable)
        resetNavigationCardHandler.postDelayed(resetNavigationCardRunnable, 4000)
    }

    private fun updateCardWithMessage(newState: NavigationMainCardLayout.State) {
        navigationMainCardLayout.state = newState
        updateCard(navigationMainCardLayout)
    }

    override fun onUiAttached() {
        super.onUiAttached()

        // A newly attached UI gets the current session first. If a result card was showing, the
        // display is reset to the waiting frame.
        messageHandler.sendNavigationSessionModel(navigationSessionModel)
        if (resultIsShowing) {
            sendInitialFrame()
        }
    }

    override fun onUiDetached() {
        super.onUiDetached()
        // Removal of this listener is delayed by removeRouteFinderListener.
        // commandRouteFindListener stays registered, so command-started routes still complete
        // without a UI.
        removeRouteFinderListener(this)
    }

    override fun onResultFinishClicked() {
        sendInitialFrame()
    }

    override fun onDestroyRequested() {
        stopSelf()
    }

    ///////////////////////////////////////////
    //////////////// MAPS /////////////////////
    ///////////////////////////////////////////

    private fun initMapEngine() {

        // The map disk cache lives in a hidden folder under the app's external files directory,
        // and it must be set before MapEngine init.
        val path = this.getExternalFilesDir(null).toString() +
                File.separator + ".here-maps"
        MapSettings.setDiskCacheRootPath(path)

        MapEngine.getInstance().init(ApplicationContext(this), this)
    }

    override fun onEngineInitializationCompleted(error: OnEngineInitListener.Error?) {
        // Emits true whatever the error argument holds, which releases any navigate command
        // waiting in handleCommand.
        mapEngineInitializedSubject.onNext(true)

        // Init HERE SDK related variables
        navigationManager = NavigationManager.getInstance()
        // The listeners are passed as WeakReferences. The service's own fields hold them strongly,
        // which keeps them alive for as long as the service exists.
        navigationManager.apply {
            addNavigationManagerEventListener(WeakReference(navigationManagerEventListener))
            addNewInstructionEventListener(WeakReference(newInstructionEventListener))
            addPositionListener(WeakReference(positionListener))
            addRerouteListener(WeakReference(reRouteListener))
        }
        // Starts Android location updates once the engine is ready, so fixes feed route requests.
        onStartLocationUpdates()
    }

    private val reRouteListener = object :
        com.here.android.mpa.guidance.NavigationManager.RerouteListener() {
        // Sends the rerouted route to the UI and stores it in the session.
        override fun onRerouteEnd(routeResult: RouteResult, routingError: RoutingError?) {
            super.onRerouteEnd(routeResult, routingError)
            val newRoute = routeResult.route
            messageHandler.sendRouteRecalculated(newRoute)
            navigationSessionModel.route = newRoute
        }
    }

    private val positionListener = object : NavigationManager.PositionListener() {
        // Each HERE position adds to the covered distance and drives the maneuver updater with the
        // next maneuver and the distance to it. The position is also saved as the last location;
        // onLocationChanged stops saving while guidance runs.
        override fun onPositionUpdated(location: GeoPosition) {
            super.onPositionUpdated(location)
            navigationDistanceCounter.update(location)
            navigationManeuverUpdater.update(
                location,
                navigationManager.nextManeuver,
                navigationManager.nextManeuverDistance
            )
            navigationHereRepository.saveLastLocation(CustomCoordinate(location.coordinate))
        }
    }

    private val newInstructionEventListener = object : NavigationManager.NewInstructionEventListener() {
        // Each new instruction restarts the maneuver updater from the current distance to the next
        // maneuver and clears notificationShown.
        override fun onNewInstructionEvent() {
            Timber.d("messageChannel onNewInstructionEvent")
            notificationShown = false
            navigationManeuverUpdater.reset()
            navigationManeuverUpdater.initialDistance = navigationManager.nextManeuverDistance
        }

    }

    private val navigationManagerEventListener = object : NavigationManager.NavigationManagerEventListener() {

        // The old state is read before overwriting it, so only an IDLE→RUNNING transition runs the
        // start actions. PAUSED→RUNNING does not.
        override fun onRunningStateChanged() {
            super.onRunningStateChanged()

            val oldState = navigationSessionModel.navigationState
            navigationSessionModel.navigationState = navigationManager.runningState
            when (navigationSessionModel.navigationState) {
                NavigationManager.NavigationState.RUNNING -> {
                    if (oldState == NavigationManager.NavigationState.IDLE) {
                        updateCardWithMessage(NavigationMainCardLayout.State.NAVIGATION_STARTED)
                        // Android location updates stop while guidance runs, because HERE's
                        // positionListener takes over position handling.
                        stopLocationUpdates()
                        navigationDurationCounter.start()
                        // The destination is saved only when both title and location are set. The
                        // title fills both the first and second fields of PlaceDestination.
                        navigationSessionModel.destinationTitle?.apply {
                            if (navigationSessionModel.destinationLocation != null) {
                                navigationHereRepository.saveDestination(
                                    PlaceDestination(
                                        navigationSessionModel.destinationTitle
                                            ?: "", this,
                                        navigationSessionModel.destinationLocation!!.latitude,
                                        navigationSessionModel.destinationLocation!!.longitude
                                    )
                                )
                            }
                        }
                        if (fromVoiceCommand) {
                            messageHandler.sendNavigationSessionModel(navigationSessionModel)
                        }
                    }
                }
                // Returning to IDLE from RUNNING or PAUSED restarts Android location updates for
                // the next route request.
                NavigationManager.NavigationState.IDLE -> {
                    if (oldState == NavigationManager.NavigationState.RUNNING ||
                        oldState == NavigationManager.NavigationState.PAUSED
                    ) {
                        onStartLocationUpdates()
                    }
                }
                else -> {
                }
            }
        }

        // Reads the distance and duration before resetNavigationValues clears them. The same
        // values go both to the UI and to the result card.
        override fun onEnded(mode: NavigationManager.NavigationMode) {
            super.onEnded(mode)
            navigationDurationCounter.end()
            messageHandler.sendNavigationResult(
                navigationDistanceCounter.distanceCovered,
                navigationDurationCounter.getResult()
            )
            showResultLayout(
                navigationDistanceCounter.distanceCovered,
                navigationDurationCounter.getResult()
            )
            resetNavigationValues()
        }
    }

    ///////////////////////////////////////////
    ////////// ROUTE CALCULATION //////////////
    ///////////////////////////////////////////

    private val commandRouteFindListener = object : RouteFinderListener {
        override fun routeCalculationCanceled() {
            this@NavigationHereService.routeCalculationCanceled()
        }

        override fun onProgress(percentage: Int) {
            this@NavigationHereService.onProgress(percentage)
        }

        override fun onRouteCalculationSuccess(transportModeRouteModel: List<TransportModeRouteModel>) {
            updateCardWithCalculatingRoute(100)
            // Takes the first route of the list, so success must deliver at least one
            // TransportModeRouteModel.
            startNavigation(
                transportModeRouteModel[0].route,
                navigationSessionModel.destinationTitle
            )
            // This listener removes only itself, 2000 ms later, and resets the progress index for
            // the next calculation.
            removeRouteFinderListener(this)
            indexOfRoutePercents = -1
        }

        override fun routeCalculationFailed() {
            updateCardWithTemporaryMessage(NavigationMainCardLayout.State.ROUTE_CALCULATION_FAILED)
            removeRouteFinderListener(this)
            indexOfRoutePercents = -1
        }
    }

    /**
     * UI-started calculations hand their routes to the UI for choosing; command-started ones skip
     * that message, because commandRouteFindListener starts guidance instead.
     */
    override fun onRouteCalculationSuccess(transportModeRouteModel: List<TransportModeRouteModel>) {
        if (!fromVoiceCommand) {
            messageHandler.routeCalculationSuccess(transportModeRouteModel)
        }
        removeRouteFinderListener(this)
        indexOfRoutePercents = -1
        updateCardWithCalculatingRoute(100)
    }

    /**
     * Tells the UI, drops this listener after the delay and returns the display to the waiting
     * frame.
     */
    override fun routeCalculationFailed() {
        messageHandler.routeCalculationFailed()
        removeRouteFinderListener(this)
        indexOfRoutePercents = -1
        sendInitialFrame()
    }

    /**
     * Trace from index -1: 20% gives bucket 1, so it redraws and stores 1; 25% is still bucket 1,
     * so nothing happens; 100% gives the last bucket (8), which always redraws and resets the
     * index to -1.
     */
    override fun onProgress(percentage: Int) {
        val newIndex = findIndexOfProgress(percentage)
        if (newIndex != indexOfRoutePercents || newIndex == calculatingRoutePercents.size - 1) {
            updateCardWithCalculatingRoute(percentage)
            indexOfRoutePercents = newIndex
            if (newIndex == calculatingRoutePercents.size - 1)
                indexOfRoutePercents = -1
        }
    }

    override fun routeCalculationCanceled() {
        updateCardWithTemporaryMessage(NavigationMainCardLayout.State.ROUTE_CALCULATION_CANCELED)
    }

    /**
     * Returns the index of the last threshold not above the percentage. Negative values give 0,
     * and values over 100 give 8.
     */
    private fun findIndexOfProgress(percentage: Int): Int {
        var index = 0
        var resultIndex = 0
        for (digit in calculatingRoutePercents) {
            if (percentage >= digit) {
                resultIndex = index
            }
            index += 1
        }
        return resultIndex
    }

    /**
     * The request is debounced. Any calculation still waiting is removed and the new one runs 300
     * ms later, so rapid repeats compute only the last request.
     */
    override fun onRouteRequested(source: GeoCoordinate, destination: GeoCoordinate, transportModeList: List<RouteOptions.TransportMode>, fromVoiceCommand: Boolean) {
        this.fromVoiceCommand = fromVoiceCommand
        updateCardWithCalculatingRoute(0)
        routeFinder.addRouteFinderListener(this)

        //Cancelling a request that is still waiting to run
        calculateRouteRunnable?.let {
            calculateRouteHandler.removeCallbacks(it)
        }
        //Scheduling the new request
        val runnable = Runnable {
            routeFinder.calculateRoute(
                source, destination, transportModeList
            )
        }
        calculateRouteRunnable = runnable
        calculateRouteHandler.postDelayed(runnable, 300)
    }

    /**
     * Removal happens 2000 ms after the call, not at once, so the listener still receives
     * RouteFinder callbacks made within that time.
     */
    private fun removeRouteFinderListener(routeFinderListener: RouteFinderListener) {
        //Adding delay to remove the listeners
        removeRouteFinderListenerHandler.postDelayed({
            routeFinder.removeRouteFinderListener(routeFinderListener)
        }, 2000)
    }

    /**
     * Copies the route RouteFinder holds for the chosen mode into the session, along with the
     * destination the UI sent.
     */
    override fun onRouteChosen(transportMode: RouteOptions.TransportMode, destinationLocation: GeoCoordinate?, destinationTitle: String?) {
        navigationSessionModel.route = routeFinder.getRouteByTransportMode(transportMode)
        navigationSessionModel.destinationLocation = destinationLocation
        navigationSessionModel.destinationTitle = destinationTitle
    }


    //////////////////////////////////////////
    //////////// NAVIGATION //////////////////
    //////////////////////////////////////////
    private fun resetNavigationValues() {
        notificationShown = false
        navigationManeuverUpdater.reset()
        navigationDistanceCounter.reset()
        navigationDurationCounter.reset()
    }

    fun startNavigation(route: Route, destinationTitle: String?) {
        navigationSessionModel.route = route
        navigationSessionModel.destinationTitle = destinationTitle
        // The destination location is taken from the route, replacing any value set earlier.
        navigationSessionModel.destinationLocation = route.destination
        // Guidance is simulated along the route. The running state change then reaches
        // navigationManagerEventListener.
        navigationManager.simulate(route, 5)
    }

    private fun stopNavigation() {
        navigationManager.stop()
        // Shows NAVIGATION_STOPPED for 4000 ms before the card returns to WAITING.
        updateCardWithTemporaryMessage(NavigationMainCardLayout.State.NAVIGATION_STOPPED)
    }

    ///////////////////////////////////////////
    ////////////NAVIGATION MANEUVER UPDATER ///
    ///////////////////////////////////////////
    override fun onNextDistancePoint(distance: Long, maneuver: Maneuver) {
        val icon = maneuver.icon
        // Every maneuver icon must have an entry in NavigationIconsDictionary; the second value of
        // the pair is the drawable resource used by the card.
        val intResource = NavigationIconsDictionary.getResourceFromIcon(icon)!!.second
        val maneuverName = NavigationUtils.getNameOfManeuverIcon(maneuver)
        updateCard(NavigationInstructionUiModel(intResource, distance, maneuverName))
    }

    ///////////////////////////////////////////
    ///////////LOCATION UPDATES //////////////
    ///////////////////////////////////////////
    override fun onStartLocationUpdates() {

        val fineLocationStatus = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarseLocationStatus = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)

        if (fineLocationStatus != PackageManager.PERMISSION_GRANTED && coarseLocationStatus != PackageManager.PERMISSION_GRANTED) {
            return
        }

        //If connected to network location provider -> update location
        locationManager?.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER,
            4000L, 0f, this
        )
        //If connected to device location provider -> update location (GPS)
        locationManager?.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            4000L, 0f, this
        )
        //Update location to GPS position from last known location.
        locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let {
            onLocationChanged(it)
        }

    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        Timber.d("messageChannel onStatusChanged")
    }

    override fun onProviderEnabled(provider: String) {
        Timber.d("messageChannel onProviderEnabled")
    }

    override fun onProviderDisabled(provider: String) {
        Timber.d("messageChannel onProviderDisabled")
    }

    override fun onLocationChanged(currentLocation: Location) {
        // isBetterLocation compares against the stored fix using INTERVAL, so a fix that is not
        // accepted is dropped entirely.
        if (NavigationUtils.isBetterLocation(currentLocation, lastKnownLocationSubject.value, INTERVAL)) {

            lastKnownLocationSubject.onNext(currentLocation)
            // While guidance runs, fixes are still stored but not sent to the UI or saved, because
            // positionListener saves HERE positions then.
            if (navigationSessionModel.navigationState != NavigationManager.NavigationState.RUNNING) {
                messageHandler.locationUpdated(currentLocation)
                navigationHereRepository.saveLastLocation(NavigationUtils.mapLocationToCustomCoordinate(currentLocation))
            }
        }
    }

    /**
     * Unregisters this listener from every provider it was added to.
     */
    fun stopLocationUpdates() {
        locationManager?.removeUpdates(this)
    }

    /**
     * Replies only when a fix exists; before the first accepted fix, the UI gets nothing.
     */
    override fun onLastLocationRequested() {
        lastKnownLocationSubject.value?.let { location ->
            messageHandler.locationUpdated(location)
        }
    }

    companion object {
        const val LOCATION_EXTRA = "location"
        const val GEO_EXTRA = "geo"
        /**
         * Two minutes, that is 120000 ms.
         */
        private const val INTERVAL = 2 * 60 * 1000L
        const val NOTIFICATION_ID = 13452
        const val WAY_POINT_NOTIFICATION_ID = 333
        private const val FEATURE_NAVIGATE = "/navigate"
        private const val FEATURE_CLOSE = "/close"

        /**
         * Starts the service with the path extra. The query extra is added only when it is not
         * null.
         */
        fun start(context: Context, path: String, query: String?) {
            val intent = Intent(context, NavigationHereService::class.java)
            intent.putExtra("path_extra", path)
            query?.let { queryString: String ->
                intent.putExtra("query_extra", queryString)
            }
            context.startService(intent)
        }
    }


}
