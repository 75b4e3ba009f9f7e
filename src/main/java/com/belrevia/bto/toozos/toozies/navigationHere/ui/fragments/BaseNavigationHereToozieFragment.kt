/*
 * Base fragment for a HERE map with turn-by-turn guidance. It passes user actions and navigation
 * events to a presenter that a subclass supplies. onCreate builds the presenter, and onViewCreated
 * binds the views, installs keyboard-hiding touch listeners and then starts the presenter.
 * initMap, when a network is available, initializes the map engine, centers and zooms the map, and
 * registers the NavigationManager listeners before calling the subclass hook onMapInitialized.
 * Position and instruction events feed a NavigationManeuverUpdater, whose onNextDistancePoint
 * callback pushes icon, distance and maneuver name back to the presenter. onDestroy detaches the
 * presenter and unregisters every listener from the NavigationManager.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.dmgdesignuk.locationutils.easylocationutility.EasyLocationUtility
import com.here.android.mpa.common.GeoPosition
import com.here.android.mpa.common.MapSettings
import com.here.android.mpa.common.OnEngineInitListener
import com.here.android.mpa.common.ViewObject
import com.here.android.mpa.guidance.NavigationManager
import com.here.android.mpa.guidance.NavigationManager.NavigationManagerEventListener
import com.here.android.mpa.guidance.NavigationManager.NewInstructionEventListener
import com.here.android.mpa.guidance.NavigationManager.PositionListener
import com.here.android.mpa.mapping.AndroidXMapFragment
import com.here.android.mpa.mapping.Map
import com.here.android.mpa.mapping.MapGesture
import com.here.android.mpa.routing.Maneuver
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.extensions.hideKeyboard
import com.belrevia.bto.toozos.extensions.isNetworkAvailable
import com.belrevia.bto.toozos.toozies.base.BaseToozieFragment
import com.belrevia.bto.toozos.toozies.navigationHere.data.NavigationIconsDictionary
import com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews.BaseErrorLayout
import com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews.CustomViewPager
import com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews.NavigationErrorLayout
import com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews.NavigationHereView
import com.belrevia.bto.toozos.toozies.navigationHere.ui.main.NavigationHerePresenter
import com.belrevia.bto.toozos.toozies.navigationHere.ui.main.RouteOptionsLoadingAdapter
import com.belrevia.bto.toozos.toozies.navigationHere.ui.main.RouteOptionsPagerAdapter
import com.belrevia.bto.toozos.toozies.navigationHere.util.NavigationManeuverUpdater
import com.belrevia.bto.toozos.toozies.navigationHere.util.NavigationUtils
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * The fragment implements the gesture, pager, error-layout and maneuver-updater listener
 * interfaces itself, so it can register as `this` everywhere. It is abstract, and
 * ViewPager.OnPageChangeListener.onPageSelected is not implemented here, so a concrete subclass
 * must supply it along with initPresenter and onMapInitialized.
 */
abstract class BaseNavigationHereToozieFragment : BaseToozieFragment(),
    MapGesture.OnGestureListener, NavigationHereView,
    ViewPager.OnPageChangeListener, RouteOptionsPagerAdapter.NavigationTypeStartClickListener,
    BaseErrorLayout.ErrorListener, NavigationManeuverUpdater.NavigationManeuverUpdaterListener {

    companion object {
        /**
         * Applied without animation right after the map engine reports a successful init.
         */
        const val DEFAULT_ZOOM_LEVEL = 13.0
        /**
         * Milliseconds that disableAnimating keeps cameraAnimating set before clearing it.
         */
        const val ANIMATION_DURATION = 2000L
        /**
         * Request code passed to requestPermission, and so returned to the host's
         * permission-result callback.
         */
        const val MY_PERMISSIONS_REQUEST_LOCATION = 99
    }

    private var mapFragment: AndroidXMapFragment? = null
    /**
     * Stays null until the engine init callback succeeds, so it remains null with no network or on
     * an init error.
     */
    protected var map: Map? = null
    /**
     * Holds the NavigationManager instance taken in initNavigationManager; if the map never
     * initialized it stays null and onDestroy skips unregistering.
     */
    protected var navigationManager: NavigationManager? = null

    /**
     * Created with this fragment as its listener, so its callbacks arrive at onNextDistancePoint.
     * The position, event and instruction listeners below all share this one instance.
     */
    private val navigationManeuverUpdater: NavigationManeuverUpdater = NavigationManeuverUpdater().apply {
        navigationManeuverUpdaterListener = this@BaseNavigationHereToozieFragment
    }

    /**
     * Bound in initViews; reading any of these lateinit views before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var minimizeView: View
    protected lateinit var closeView: View

    /**
     * Assigned in onCreate through initPresenter, so it exists before onViewCreated starts it and
     * before onDestroy detaches it.
     */
    lateinit var presenter: NavigationHerePresenter
    /**
     * Neither adapter is assigned in this class; a subclass must initialize them before reading
     * them.
     */
    protected lateinit var routingOptionsPagerAdapter: RouteOptionsPagerAdapter
    protected lateinit var routeOptionsLoadingAdapter: RouteOptionsLoadingAdapter

    protected lateinit var routingOptionsViewPager: CustomViewPager
    protected lateinit var routingOptionsContainer: FrameLayout
    protected lateinit var searchView: View
    protected lateinit var bottomContainer: View
    protected lateinit var myLocationContainer: View

    protected lateinit var ibDismissCurrentDestination: ImageButton
    protected lateinit var destinationInformationContainer: FrameLayout
    protected lateinit var destinationInformationTitle: TextView

    protected lateinit var navigationDestinationInformationContainer: View
    protected lateinit var navigationDestinationInformationTitle: TextView
    protected lateinit var stopNavigationButton: View

    protected lateinit var previousDestinationInformationTextView: TextView
    protected lateinit var changeRouteView: View

    protected lateinit var navigationErrorLayout: NavigationErrorLayout

    protected lateinit var navigationInstructionsContainer: View
    protected lateinit var navigationInstructionsTitleTextView: TextView
    protected lateinit var navigationInstructionsSubtitleTextView: TextView
    protected lateinit var navigationInstructionsIconImageView: ImageView
    protected lateinit var closeNavigationInstructionsInfromation: View

    protected lateinit var ibMyLocation: ImageButton
    protected lateinit var reCenterButton: View

    /**
     * Set to true for ANIMATION_DURATION by disableAnimating, and otherwise false.
     */
    protected var cameraAnimating = AtomicBoolean(false)

    /**
     * True only until the first position update. Nothing in this class sets it back, so the
     * position listener seeds initialDistance once per fragment instance.
     */
    private var first = true;

    /**
     * Looks the map fragment up again on each access; the cast throws if R.id.mapFragment is
     * missing or is another type.
     */
    private val mapFr: AndroidXMapFragment
        get() = childFragmentManager.findFragmentById(R.id.mapFragment) as AndroidXMapFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_toozie_navigation_here, container, false)
    }

    /**
     * Open so subclasses can bind more views; an override that skips super leaves these lateinit
     * fields unset and the click and page listeners unregistered.
     */
    protected open fun initViews(view: View) {
        minimizeView = view.findViewById(R.id.minimize_image_view)
        closeView = view.findViewById(R.id.close_image_view)
        routingOptionsViewPager = view.findViewById(R.id.routingOptionsViewPager)
        routingOptionsContainer = view.findViewById(R.id.routingOptionsContainer)
        searchView = view.findViewById(R.id.searchView)
        bottomContainer = view.findViewById(R.id.bottomContainer)
        myLocationContainer = view.findViewById(R.id.myLocationContainer)
        ibDismissCurrentDestination = view.findViewById(R.id.ibDismissCurrentDestination)
        destinationInformationContainer = view.findViewById(R.id.destinationInformationContainer)
        destinationInformationTitle = view.findViewById(R.id.destinationInformationTitle)
        navigationDestinationInformationContainer =
            view.findViewById(R.id.navigationDestinationInformationContainer)
        navigationDestinationInformationTitle =
            view.findViewById(R.id.navigationDestinationInformationTitle)
        stopNavigationButton = view.findViewById(R.id.stopNavigationButton)
        previousDestinationInformationTextView =
            view.findViewById(R.id.previousDestinationInformationTextView)
        changeRouteView = view.findViewById(R.id.changeRouteView)
        navigationErrorLayout = view.findViewById(R.id.navigationErrorLayout)
        navigationInstructionsContainer = view.findViewById(R.id.navigationInstructionsContainer)
        navigationInstructionsTitleTextView =
            view.findViewById(R.id.navigationInstructionsTitleTextView)
        navigationInstructionsSubtitleTextView =
            view.findViewById(R.id.navigationInstructionsSubtitleTextView)
        navigationInstructionsIconImageView =
            view.findViewById(R.id.navigationInstructionsIconImageView)
        closeNavigationInstructionsInfromation =
            view.findViewById(R.id.closeNavigationInstructionsInfromation)
        ibMyLocation = view.findViewById(R.id.ibMyLocation)
        reCenterButton = view.findViewById(R.id.reCenterButton)

        closeNavigationInstructionsInfromation.setOnClickListener {
            showNavigationInstructionsInformation(false)
        }

        minimizeView.setOnClickListener {
            // Minimize goes through the activity's back handling instead of the presenter, unlike
            // the other buttons.
            activity?.onBackPressed()
        }

        ibMyLocation.setOnClickListener {
            presenter.myLocationButtonClicked()
        }

        closeView.setOnClickListener {
            presenter.closePageButtonClicked()
        }

        stopNavigationButton.setOnClickListener {
            presenter.stopNavigationButtonClicked()
        }

        reCenterButton.setOnClickListener {
            presenter.recenterButtonClicked()
        }

        // Retry and cancel taps on the error layout reach onRetry and onCancel, which forward them
        // to the presenter.
        navigationErrorLayout.errorListener = this

        routingOptionsViewPager.addOnPageChangeListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onViewCreated so the presenter outlives view re-creation and
        // is ready before start.
        presenter = initPresenter()
    }

    abstract fun initPresenter(): NavigationHerePresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views must be bound before presenter.start, because the presenter may call back into the
        // view methods that use them.
        initViews(view)
        setupUI(view)

        presenter.start()
    }

    override fun closePage() {
        activity?.finish()
    }

    // Hides the keyboard when touching anything that is not a text field
    private fun setupUI(view: View) {
        // Walks the view tree recursively, giving every non-EditText view a listener that hides
        // the keyboard. The listener returns false so the touch is not consumed. This replaces any
        // touch listener those views already had.
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                hideKeyboard()
                false
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                if (innerView != null) {
                    setupUI(innerView)
                }
            }
        }
    }

    override fun onDestroy() {
        // The presenter is detached first. The listeners must then be removed from the
        // NavigationManager, and setMap(null) unlinks the map from it.
        presenter.detachView()
        navigationManager?.let {
            it.removePositionListener(positionListener)
            it.removeNavigationManagerEventListener(navigationManagerEventListener)
            it.removeNewInstructionEventListener(newInstructionEventListener)
            it.setMap(null)
        }
        super.onDestroy()
    }

    override fun initMap() {
        mapFragment = mapFr
        MapSettings.setDiskCacheRootPath(context?.getExternalFilesDir(null).toString() +
                File.separator + ".here-maps")
        // Without a network the engine is never initialized; map and navigationManager stay null
        // and the presenter decides how to report it.
        if (isNetworkAvailable(context)) {
            mapFragment?.let { fragment ->
                fragment.init { error: OnEngineInitListener.Error ->
                    if (error == OnEngineInitListener.Error.NONE) {
                        map = fragment.map
                        presenter.lastKnownLocation?.let {
                            map!!.setCenter(it.convert(), Map.Animation.NONE)
                        }
                        map!!.setZoomLevel(DEFAULT_ZOOM_LEVEL, Map.Animation.NONE)
                        customizeMap(fragment)
                        initNavigationManager()
                        onMapInitialized()
                    } else {
                        // A failed init only shows a toast; onMapInitialized is not called and map
                        // stays null.
                        Toast.makeText(
                            context,
                            "ERROR: Cannot initialize Map with error $error",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        } else {
            presenter.noNetworkForMapInit()
        }
    }

    abstract fun onMapInitialized()

    /**
     * Called for each GPS fix during guidance. It reads the distance to the next maneuver, reports
     * the coordinate to the presenter, and passes the fix, the maneuver and the distance to the
     * updater.
     */
    private val positionListener: PositionListener = object : PositionListener() {
        override fun onPositionUpdated(position: GeoPosition) {
            super.onPositionUpdated(position)

            val distance = navigationManager!!.nextManeuverDistance

            presenter.coordinateUpdated(position.coordinate)

            // On the first fix only, the updater's starting distance is the current distance to
            // the next maneuver; later seeds come from newInstructionEventListener.
            if (first) {
                navigationManeuverUpdater.initialDistance = distance
            }

            navigationManeuverUpdater.update(position, navigationManager!!.nextManeuver, distance)

            first = false
        }
    }

    protected open fun initNavigationManager() {
        navigationManager = NavigationManager.getInstance()
        navigationManager!!.setMap(map)
        // ROADVIEW mode lets the NavigationManager move the map camera with the current position
        // during guidance.
        navigationManager!!.mapUpdateMode = NavigationManager.MapUpdateMode.ROADVIEW
        // Only weak references are registered, so these listeners live as long as this fragment's
        // fields hold them.
        navigationManager!!.addPositionListener(WeakReference<PositionListener>(positionListener))
        navigationManager!!.addNavigationManagerEventListener(
            WeakReference<NavigationManagerEventListener>(navigationManagerEventListener)
        )
        navigationManager!!.addNewInstructionEventListener(
            WeakReference<NewInstructionEventListener>(newInstructionEventListener)
        )
    }

    private val navigationManagerEventListener: NavigationManagerEventListener =
        object : NavigationManagerEventListener() {
            override fun onEnded(mode: NavigationManager.NavigationMode?) {
                super.onEnded(mode)
                // When navigation ends the updater is reset, so a later route does not start from
                // stale maneuver state.
                navigationManeuverUpdater.reset()
            }

            override fun onRunningStateChanged() {
                super.onRunningStateChanged()
                // Each running-state change is forwarded to the presenter with the manager's
                // current runningState.
                updateNavigationState()
            }
        }

    private val newInstructionEventListener: NewInstructionEventListener =
        object : NewInstructionEventListener() {
            override fun onNewInstructionEvent() {
                Timber.d("messageChannel onNewInstructionEvent")
                // A new instruction resets the updater and then reseeds initialDistance with the
                // current distance to the upcoming maneuver.
                navigationManeuverUpdater.reset()
                navigationManeuverUpdater.initialDistance =
                    navigationManager!!.nextManeuverDistance
            }
        }

    private fun updateNavigationState() {
        // Only reached from a listener registered after navigationManager is assigned, so it is
        // non-null here.
        presenter.navigationStateChanged(navigationManager!!.runningState)
    }

    private fun customizeMap(mapFragment: AndroidXMapFragment) {
        // Tilt gestures are turned off, and this fragment is added as a gesture listener. Most of
        // its callbacks below return false, leaving the event to the map's own handling.
        mapFragment.mapGesture?.isTiltEnabled = false

        mapFragment.mapGesture?.addOnGestureListener(this, 0, false)
    }

    override fun onRetry() {
        presenter.errorRetryClicked()
    }

    override fun onCancel() {
        presenter.errorCancelClicked()
    }

    /**
     * requireActivity and requireContext throw if the fragment is not attached.
     */
    override val viewActivity: Activity get() = requireActivity()

    override fun viewContext(): Context = requireContext()

    /**
     * The gesture and page-scroll callbacks from here on are empty or return false; only the
     * interfaces require them.
     */
    override fun onDoubleTapEvent(p0: PointF): Boolean {
        return false
    }

    override fun onPinchLocked() {

    }

    override fun onTwoFingerTapEvent(p0: PointF): Boolean {
        return false
    }

    override fun onLongPressEvent(p0: PointF): Boolean {
        return false
    }

    override fun onLongPressRelease() {

    }

    override fun onRotateEvent(p0: Float): Boolean {
        return false
    }

    override fun onTiltEvent(p0: Float): Boolean {
        return false
    }

    override fun onRotateLocked() {

    }

    override fun onMapObjectsSelected(p0: List<ViewObject>): Boolean {
        return false
    }

    override fun onTriggerPoint() {

    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPanEnd() {
    }

    override fun onMultiFingerManipulationStart() {
    }

    override fun onPanStart() {
    }

    override fun onMultiFingerManipulationEnd() {
    }

    override fun onPinchZoomEvent(p0: Float, p1: PointF): Boolean {
        return false
    }

    /**
     * The maneuver icon is looked up in NavigationIconsDictionary and the first element of the
     * result is passed on. If an icon has no entry, `!!` throws a NullPointerException.
     */
    override fun onNextDistancePoint(distance: Long, maneuver: Maneuver) {
        presenter.onInstructionsUpdated(
            NavigationIconsDictionary.getResourceFromIcon(maneuver.icon)!!.first,
            distance,
            NavigationUtils.getNameOfManeuverIcon(maneuver)
        )
    }

    /**
     * Asks for location permission only when it is not already granted; the answer arrives under
     * code 99.
     */
    override fun requestPermissions(easyLocationUtility: EasyLocationUtility) {
        if (easyLocationUtility.permissionIsGranted().not()) {
            easyLocationUtility.requestPermission(MY_PERMISSIONS_REQUEST_LOCATION)
        }
    }

    /**
     * Sets cameraAnimating at once and posts a reset to the main looper after 2000 ms. Calling it
     * again before then posts a second reset, and the first reset can clear the flag early.
     */
    protected fun disableAnimating() {
        cameraAnimating.set(true)
        Handler(Looper.getMainLooper()).postDelayed({
            cameraAnimating.set(false)
        }, ANIMATION_DURATION)
    }
}
