/*
 * Drives the navigation toozie's phone screen under Robolectric. Each test opens ToozieActivity
 * with the navigation fragment, feeds positions through simulateFix, and checks the map, the route
 * option pages, the guidance views, the search activity or the frames the glasses receive. open
 * sets the shared activity and glasses fields, so every other helper must run after it.
 * startGuidance builds on open and routeFromTap, and texts() gathers strings from the activity
 * window and any dialog windows into one list for assertions.
 */
package com.belrevia.bto.toozos.toozies.navigationHere

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.widget.doAfterTextChanged
import com.belrevia.bto.toozos.app.ui.home.home.HomeActivity
import com.here.android.mpa.routing.Route
import com.here.android.mpa.routing.RouteOptions
import org.robolectric.util.ReflectionHelpers
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.useGlassesMock
import com.belrevia.bto.toozos.toozies.base.ToozieActivity
import com.belrevia.bto.toozos.service.texts
import com.belrevia.bto.toozos.app.ui.glasssettings.saveScreenshot
import com.belrevia.bto.toozos.toozies.navigationHere.service.NavigationHereService
import com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews.NavigationDirectionCardLayout
import com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments.CalculationRouteFragment
import com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments.NavigationFinishBottomSheetFragment
import com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments.NavigationHereToozieFragment
import com.belrevia.bto.toozos.toozies.navigationHere.ui.model.NavigationInstructionUiModel
import com.here.android.mpa.guidance.NavigationManager
import com.here.android.mpa.mapping.AndroidXMapFragment
import com.here.android.mpa.mapping.MapMarker
import com.here.android.mpa.mapping.MapRoute
import com.here.android.mpa.routing.Maneuver
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belrevia.bto.toozos.app.persistance.preferences.ToozieParameters
import com.belrevia.bto.toozos.toozies.navigationHere.data.NavigationIconsDictionary
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.PlaceDestination
import com.belrevia.bto.toozos.toozies.navigationHere.ui.search.NavigationHereToozieSearchActivity
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.search.AutoSuggestPlace
import com.here.android.mpa.search.TextAutoSuggestionRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The navigation toozie's phone screen, opened as Home's grid opens it, with the glasses stand-in connected. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NavigationScreenTest {
    private val app = RuntimeEnvironment.getApplication() as ToozieApplication
    /**
     * Set by open. Reading glasses or activity before open throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var glasses: Glasses
    private lateinit var activity: ToozieActivity

    @After
    fun tearDown() {
        startedNavigationService = null
        TextAutoSuggestionRequest.setPlaces(null)
    }

    /** Opened as Home's grid opens it, or as Home opens a deep [link]. */
    private fun open(network: Boolean = true, link: String? = null): NavigationHereToozieFragment {
        useGlassesMock(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Without networkOn the map stays uninitialised and the error view shows, which the
        // no-network test relies on.
        if (network) networkOn(app)
        idle()
        glasses = Glasses(app)
        // For a deep link, HomeActivity is built with a VIEW intent, and the activity it starts
        // supplies the toozie's intent. Without a link, createIntent supplies it directly.
        val linked = link?.let { shadowOf(Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(it))).setup().get()).nextStartedActivity }
        activity = Robolectric.buildActivity(ToozieActivity::class.java,
                linked ?: ToozieActivity.createIntent(app, NavigationHereToozieApplicationInfo())).setup().get()
        idle()
        // Delivers the services the screen started while opening.
        runStartedServices(app)
        // The cast fails if the activity hosts any other fragment.
        return activity.fragment as NavigationHereToozieFragment
    }

    private val NavigationHereToozieFragment.mapFragment
        get() = childFragmentManager.findFragmentById(R.id.mapFragment) as AndroidXMapFragment

    /**
     * Collects every fragment and its child fragments, keeps the DialogFragments whose dialog has
     * a window, adds the activity's own window, and keeps the non-blank strings. This lets text
     * inside sheets such as the result sheet be found.
     */
    private fun texts(): List<String> =
        activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }
                .plus(activity.window.decorView).flatMap { texts(it) }.filter { it.isNotBlank() }

    /** A route from a tap on the map, then Start and the chosen movement in the bottom sheet. */
    private fun startGuidance(movementButton: Int): NavigationHereToozieFragment {
        val fragment = open()
        routeFromTap(fragment)
        idle(2)
        activity.findViewById<View>(R.id.bStart).performClick()
        idle()
        // The movement sheet is looked up by its tag after Start, and !! fails the test if Start
        // did not add it.
        val sheet = fragment.childFragmentManager.findFragmentByTag("ChooseMovementMethodBottomSheetFragment")!!
        sheet.requireView().findViewById<View>(movementButton).performClick()
        return fragment
    }

    private fun screenshot(name: String) = saveScreenshot(activity, name)

    /**
     * Taps at an offset in pixels from the map view's centre, where a negative dy points upward.
     * DOWN and UP hit the same point 50 ms apart.
     */
    private fun tapMap(fragment: NavigationHereToozieFragment, dx: Float, dy: Float) {
        val view = fragment.mapFragment.requireView()
        val x = view.width / 2f + dx
        val y = view.height / 2f + dy
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The last fix and a destination 200 px (about 290 m) north of it, tapped on the map. */
    private fun routeFromTap(fragment: NavigationHereToozieFragment) {
        simulateFix(app, 52.5136, 13.3777)
        idle()
        tapMap(fragment, 0f, -200f)
        idle()
    }

    /**
     * Only resumed child fragments count, so pages that were added but are not showing are left
     * out.
     */
    private inline fun <reified T : Fragment> shown(fragment: Fragment): List<T> =
            fragment.childFragmentManager.fragments.filterIsInstance<T>().filter { it.isResumed }

    @Test
    fun mapScreenStartsTheServiceWhichStreamsTheFixShownAsMyLocation() {
        val fragment = open()
        simulateFix(app, 52.5136, 13.3777)
        idle()
        val map = fragment.mapFragment.map!!
        // single() requires exactly one marker, the current position. The map must also centre on
        // that same latitude.
        val marker = map.mapObjects.filterIsInstance<MapMarker>().single()
        assertEquals(52.5136, marker.coordinate.latitude, 1e-6)
        assertEquals(52.5136, map.center.latitude, 1e-6)
        screenshot("nav-map")
    }

    @Test
    fun withoutNetworkTheMapShowsTheErrorViewAndRetryInitialisesIt() {
        val fragment = open(network = false)
        // The map stays null without network. After network returns, Retry must initialise it and
        // hide the error view.
        assertNull(fragment.mapFragment.map)
        val error = activity.findViewById<View>(R.id.navigationErrorLayout)
        assertEquals(View.VISIBLE, error.visibility)
        assertTrue(texts().toString(), app.getString(R.string.network_error) in texts())
        screenshot("nav-map-error")
        networkOn(app)
        error.findViewById<View>(R.id.retryButton).performClick()
        idle()
        assertNotNull(fragment.mapFragment.map)
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun aTappedDestinationGetsCarAndPedestrianRouteCardsFromTheService() {
        val fragment = open()
        routeFromTap(fragment)
        // While the service calculates, the options show the calculating page.
        assertTrue(shown<CalculationRouteFragment>(fragment).isNotEmpty())
        screenshot("nav-calculating")
        // Once calculation ends, the route cards show the Car mode and a summary whose parts are
        // joined by a bullet.
        idle(2)
        val texts = texts()
        assertTrue(texts.toString(), "Car" in texts)
        assertTrue(texts.toString(), texts.any { it.contains(" \u2022 ") })
        screenshot("nav-routes")
    }

    @Test
    fun simulatedGuidanceShowsInstructionsSendsDirectionCardsAndEndsWithTheResultSheet() {
        // The simulation button makes guidance move along the tapped route without further
        // positions.
        val fragment = startGuidance(R.id.simulationButton)
        idle(10)
        assertEquals(NavigationManager.NavigationState.RUNNING, NavigationManager.getInstance().runningState)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.navigationInstructionsContainer).visibility)
        screenshot("nav-guidance")
        glasses.save("nav-guidance-glasses")
        // The direction card counts down to the maneuver; each distance is drawn into the card the glasses are given.
        val card = (NavigationHereService::class.java.getDeclaredField("navigationDirectionCardLayout\$delegate")
                .apply { isAccessible = true }.get(boundNavigationService()) as Lazy<*>).value as NavigationDirectionCardLayout
        // The set collects each distance the card draws over 120 single idles, so repeats count
        // once. The run must pass both 100m and 10m, and guidance must be IDLE afterwards.
        val distances = mutableSetOf<String>()
        repeat(120) { idle(1); distances += texts(card.focusView) }
        assertTrue(distances.toString(), distances.containsAll(listOf("100m", "10m")))
        assertEquals(NavigationManager.NavigationState.IDLE, NavigationManager.getInstance().runningState)
        // The result sheet: minutes, km, average speed; Finish closes it and the glasses go back to waiting.
        val result = fragment.childFragmentManager.fragments.filterIsInstance<NavigationFinishBottomSheetFragment>().single()
        // 0.29 is the route length in km, matching the roughly 290 m tap distance.
        assertTrue(texts().toString(), "0.29" in texts())
        glasses.save("nav-result-glasses")
        // The frame count before Finish; the wait passes once the glasses receive a new frame
        // after the sheet closes.
        val frames = glasses.frames.size
        result.requireView().findViewById<View>(R.id.finishButton).performClick()
        waitFor { glasses.frames.size > frames }
        glasses.save("nav-finished-glasses")
    }
    /**
     * Saves a previous destination in preferences, passing the name twice. It must run before open
     * so the screen can read it.
     */
    private fun storeDestination(name: String, lat: Double, lng: Double) =
            ToozieParameters(MultiprocessPreferences.getDefaultSharedPreferences(app)).savePlaceDestination(PlaceDestination(name, name, lat, lng))

    @Test
    fun searchShowsStoredDestinationsThenSuggestionsAndRoutesToTheChosenPlace() {
        // Only one suggestion exists, so typing part of its name must list its address.
        TextAutoSuggestionRequest.setPlaces(listOf(
                AutoSuggestPlace("Brandenburger Tor", "Pariser Platz, Berlin", "sights", GeoCoordinate(52.5163, 13.3777))))
        storeDestination("Alexanderplatz", 52.5219, 13.4132)
        val fragment = open()
        simulateFix(app, 52.5136, 13.3777)
        idle()
        activity.findViewById<View>(R.id.searchView).performClick()
        // The search is opened for a result. The test builds it from that intent and later returns
        // its result through receiveResult.
        val started = shadowOf(activity).nextStartedActivityForResult
        val search = Robolectric.buildActivity(NavigationHereToozieSearchActivity::class.java, started.intent).setup().get()
        idle()
        // Unlike texts(), this walks the search window's views recursively and keeps only visible
        // TextViews.
        fun searchTexts() = mutableListOf<String>().also { texts ->
            fun collect(v: View) {
                if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotBlank()) texts += v.text.toString()
                if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
            }
            collect(search.window.decorView)
        }
        assertTrue(searchTexts().toString(), "Alexanderplatz" in searchTexts())
        search.findViewById<EditText>(R.id.searchEditText).setText("brandenburger")
        idle()
        assertTrue(searchTexts().toString(), "Pariser Platz, Berlin" in searchTexts())
        // The first row is the single suggestion, and picking it finishes the search with a
        // result.
        search.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        idle()
        assertTrue(search.isFinishing)
        shadowOf(activity).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        idle(2)
        // last() takes the final marker on the map, whose latitude must be the chosen gate's
        // 52.5163.
        val destination = fragment.mapFragment.map!!.mapObjects.filterIsInstance<MapMarker>().last().coordinate
        assertEquals(52.5163, destination.latitude, 1e-6)
        assertTrue(texts().toString(), "Car" in texts())
    }

    @Test
    fun theNavigateToLinkPicksItsAddressOnceAndStartsTheRouteShown() {
        TextAutoSuggestionRequest.setPlaces(listOf(
                AutoSuggestPlace("Brandenburger Tor", "Pariser Platz, Berlin", "sights", GeoCoordinate(52.5163, 13.3777))))
        val fragment = open(link = "toozos://home/navigate_to/?address=Brandenburger%20Tor")
        simulateFix(app, 52.5136, 13.3777)
        idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        // started and resumed without idling: each pick sets the search text, whose search comes first
        val search = Robolectric.buildActivity(NavigationHereToozieSearchActivity::class.java, started.intent).create().start().resume().get()
        var picks = 0
        search.findViewById<EditText>(R.id.searchEditText).doAfterTextChanged { picks++ }
        val looper = shadowOf(Looper.getMainLooper())
        // Runs at most 50 queued main-looper tasks one at a time instead of idling, so each posted
        // pick shows as its own text change. Exactly one change means the linked address is set
        // only once.
        repeat(50) { if (!looper.isIdle) looper.runOneTask() }
        assertEquals(1, picks)
        shadowOf(activity).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        idle(2)
        // guidance on the first option (the page shown), started once: no restart, no finish sheet
        assertEquals(NavigationManager.NavigationState.RUNNING, NavigationManager.getInstance().runningState)
        // The route is read by reflection from NavigationManager. Its CAR transport mode shows
        // that the first option page is the one that was started.
        assertEquals(RouteOptions.TransportMode.CAR, ReflectionHelpers.getField<Route>(NavigationManager.getInstance(), "route").transportMode)
        // No finish sheet means guidance was not stopped and then restarted.
        assertTrue(fragment.childFragmentManager.fragments.none { it is NavigationFinishBottomSheetFragment })
    }

    @Test
    fun thePreviousDestinationChipRoutesToTheLastDestination() {
        storeDestination("Alexanderplatz", 52.5219, 13.4132)
        open()
        simulateFix(app, 52.5136, 13.3777)
        idle()
        val chip = activity.findViewById<TextView>(R.id.previousDestinationInformationTextView)
        // The chip shows the stored name. Clicking it must produce route options that mention both
        // Car and that name.
        assertEquals("Alexanderplatz", chip.text.toString())
        chip.performClick()
        idle(2)
        assertTrue(texts().toString(), "Car" in texts() && "Alexanderplatz" in texts())
    }

    @Test
    fun theLastFixIsKeptAndCentresTheMapWhenTheScreenOpensAgain() {
        open()
        simulateFix(app, 52.5136, 13.3777)
        idle()
        // The second activity gets no new position, so its map must centre on the one kept from
        // the first activity.
        activity.finish()
        idle()
        val again = Robolectric.buildActivity(ToozieActivity::class.java,
                ToozieActivity.createIntent(app, NavigationHereToozieApplicationInfo())).setup().get()
        idle()
        val map = ((again.fragment as NavigationHereToozieFragment).mapFragment).map!!
        assertEquals(52.5136, map.center.latitude, 1e-6)
    }

    @Test
    fun realGuidanceFollowsTheFixesAndAnOffRouteFixBringsTheRerouteToTheMap() {
        val fragment = startGuidance(R.id.realMovementButton)
        idle()
        assertEquals(NavigationManager.NavigationState.RUNNING, NavigationManager.getInstance().runningState)
        // About 160 m east of the route: the stand-in reroutes from there, the service sends the new route in chunks.
        simulateFix(app, 52.5140, 13.3801)
        idle(1)
        // single() expects the old route to be replaced rather than kept beside the new one. The
        // new first maneuver sits at the off-route longitude, 13.3801.
        val route = fragment.mapFragment.map!!.mapObjects.filterIsInstance<MapRoute>().single().route
        assertEquals(13.3801, route.maneuvers[0].coordinate.longitude, 1e-6)
    }

    @Test
    fun aNewInstructionAtTheSameRoundedDistanceReplacesTheShownManeuver() {
        val fragment = open()
        // The fragment is called directly. Two instructions at the same 200 m replace each other,
        // so the title shows the later one.
        fragment.updateNavigationInstructionsInformation("Keep Left", NavigationIconsDictionary.getResourceFromIcon(Maneuver.Icon.KEEP_LEFT)!!.first, 200)
        fragment.updateNavigationInstructionsInformation("Keep Right", NavigationIconsDictionary.getResourceFromIcon(Maneuver.Icon.KEEP_RIGHT)!!.first, 200)
        assertEquals("Keep Right", activity.findViewById<TextView>(R.id.navigationInstructionsTitleTextView).text.toString())
        // 3 m and 0 m both round to 0 m: the second is the maneuver itself, shown as "Now"
        fragment.updateNavigationInstructionsInformation("Keep Right", NavigationIconsDictionary.getResourceFromIcon(Maneuver.Icon.KEEP_RIGHT)!!.first, 3)
        fragment.updateNavigationInstructionsInformation("Keep Right", NavigationIconsDictionary.getResourceFromIcon(Maneuver.Icon.KEEP_RIGHT)!!.first, 0)
        assertEquals("Now", activity.findViewById<TextView>(R.id.navigationInstructionsSubtitleTextView).text.toString())
        // The glasses' direction card, as the service builds it, follows the same rule
        val card = NavigationDirectionCardLayout(app)
        fun show(instruction: String, icon: Maneuver.Icon, distance: Long) =
                card.setModel(NavigationInstructionUiModel(NavigationIconsDictionary.getResourceFromIcon(icon)!!.second, distance, instruction))
        show("Keep Left", Maneuver.Icon.KEEP_LEFT, 200)
        show("Keep Right", Maneuver.Icon.KEEP_RIGHT, 200)
        // The card's focus view yields the distance first, then the instruction.
        assertEquals(listOf("200m", "Keep Right"), texts(card.focusView))
        show("Keep Right", Maneuver.Icon.KEEP_RIGHT, 3)
        show("Keep Right", Maneuver.Icon.KEEP_RIGHT, 0)
        assertEquals(listOf("Now", "Keep Right"), texts(card.focusView))
    }
}
