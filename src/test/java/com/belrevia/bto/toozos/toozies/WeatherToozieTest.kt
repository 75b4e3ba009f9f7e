/*
 * Tests the Weather toozie on canned data. The openweathermap.data system property points to a
 * JSON file, and TextAutoSuggestionRequest.setPlaces supplies a single Berlin suggestion; both are
 * set before each test and cleared after it. Each test opens the toozie through Home's deep link
 * and delivers the service start with ToozieRun. The tests then check the phone screen, the
 * glasses frame held by WeatherService, the unit switch, the city search round trip through
 * SearchPlaceActivity's result, the error layout and retry, city changes by feature URI, and
 * paging with the glasses' button.
 */
package com.belrevia.bto.toozos.toozies

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ui.home.home.HomeActivity
import com.belrevia.bto.toozos.service.GLASSES_PACKAGE
import com.belrevia.bto.toozos.service.Glasses
import com.belrevia.bto.toozos.service.await
import com.belrevia.bto.toozos.service.press
import com.belrevia.bto.toozos.service.texts
import com.belrevia.bto.toozos.service.view
import com.belrevia.bto.toozos.toozies.base.ToozieActivity
import com.belrevia.bto.toozos.toozies.weather.SearchPlaceActivity
import com.belrevia.bto.toozos.toozies.weather.helpers.WeatherConstants
import com.belrevia.bto.toozos.toozies.weather.service.WeatherService
import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.search.AutoSuggestPlace
import com.here.android.mpa.search.TextAutoSuggestionRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tooz.bto.toozifier.button.Button
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WeatherToozieTest {
    /**
     * An absolute path keeps the property valid whatever directory the reading code resolves it
     * from.
     */
    private val data = File("src/test/resources/weather/openweathermap.json").absolutePath

    @Before
    fun weatherAndPlaces() {
        System.setProperty("openweathermap.data", data)
        TextAutoSuggestionRequest.setPlaces(listOf(
            AutoSuggestPlace("Berlin", "Germany", "city-town-village", GeoCoordinate(52.52, 13.405))))
    }

    @After
    fun clear() {
        System.clearProperty("openweathermap.data")
        // Clearing both properties after each test keeps one test's data out of the next test in
        // the same JVM.
        TextAutoSuggestionRequest.setPlaces(null)
    }

    /** The device stands in Munich, with its location permission given. */
    private fun inMunich(run: ToozieRun) {
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = run.app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The simulated fix goes to the GPS provider, which was enabled just above, and carries
        // the current time.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.14; longitude = 11.58; time = System.currentTimeMillis()
        })
    }

    /** Weather's info class keeps it out of Home's grid: it opens by its deep link. */
    private fun openFromHome(run: ToozieRun, address: String = ""): ToozieActivity {
        // With the default empty address the toozie uses the device location. A name such as
        // "Berlin" makes it open the search screen, as openInBerlin relies on.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("toozos://home/open_weather_for/?address=$address"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup().get()
        run.idle()
        val toozie = Robolectric.buildActivity(ToozieActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        run.deliverStarts()
        return toozie
    }

    /** The search screen's result goes to the fragment that asked for it, as Android delivers it. */
    private fun searchResult(toozie: ToozieActivity, search: Activity) {
        // Robolectric does not route activity results back, so the search screen's recorded code
        // and intent are passed to the fragment under the toozie's request code.
        toozie.fragment!!.onActivityResult(WeatherConstants.SEARCH_PLACE_REQUEST_CODE, shadowOf(search).resultCode, shadowOf(search).resultIntent)
    }

    /** Opens the toozie by the deep link with "Berlin", which it looks up on the search screen. */
    private fun openInBerlin(run: ToozieRun): ToozieActivity {
        val toozie = openFromHome(run, "Berlin")
        val searchIntent = shadowOf(toozie).nextStartedActivityForResult.intent
        val search = Robolectric.buildActivity(SearchPlaceActivity::class.java, searchIntent).setup().get()
        // With an address given, the search screen finishes by itself once the suggestion resolves
        // it.
        assertTrue(run.idleUntil { search.isFinishing })
        searchResult(toozie, search)
        // The place label shows the city and country code, for example "Berlin, DE".
        assertTrue(run.idleUntil { text(toozie, R.id.txtWeatherPlace) == "Berlin, DE" })
        return toozie
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun weatherShowsTheLocalWeatherOnPhoneAndGlassesSwitchesUnitAndFindsACity() {
        val run = ToozieRun()
        inMunich(run)
        val toozie = openFromHome(run)
        assertTrue(run.idleUntil { text(toozie, R.id.txtWeatherPlace) == "Munich, DE" })
        // The metric temperature from the canned JSON is "4°".
        assertEquals("4°", text(toozie, R.id.txtWeatherTemp))
        // The canned forecast yields four day rows.
        assertTrue(run.idleUntil { toozie.findViewById<RecyclerView>(R.id.rvWeatherDays).adapter!!.itemCount == 4 })
        assertTrue(run.idleUntil { run.cards.any { it.cardTitle == "Weather" && it.focusView != null } })
        run.screenshot(toozie, "weather")

        // Switching to Fahrenheit turns 4 °C into 4 × 9/5 + 32 = 39.2, shown as "39°".
        toozie.findViewById<View>(R.id.btn_weather_f).performClick()
        assertTrue(run.idleUntil { text(toozie, R.id.txtWeatherTemp) == "39°" })
        // the glasses' wind in mph, rounded as the service's answers (3.5 m/s)
        val frame = view(run.bound(ComponentName(run.app, WeatherService::class.java))!!, "frameView")
        // 3.5 m/s × 2.23694 ≈ 7.829 mph, shown as "7.83".
        assertTrue(run.idleUntil { "7.83" in texts(frame) })

        toozie.findViewById<View>(R.id.txtWeatherPlaceSearch).performClick()
        val searchIntent = shadowOf(toozie).nextStartedActivityForResult.intent
        val search = Robolectric.buildActivity(SearchPlaceActivity::class.java, searchIntent).setup().get()
        search.findViewById<TextView>(R.id.txtSearchPlace).text = "Berl"
        // "Berl" matches the one place set in @Before, so exactly one row appears.
        assertTrue(run.idleUntil { search.findViewById<RecyclerView>(R.id.rv_search_place).adapter!!.itemCount == 1 })
        run.screenshot(search, "weather-search")
        search.findViewById<RecyclerView>(R.id.rv_search_place).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Choosing a suggestion finishes the search screen at once, without idling.
        assertTrue(search.isFinishing)
        searchResult(toozie, search)
        assertTrue(run.idleUntil { text(toozie, R.id.txtWeatherPlace) == "Berlin, DE" })

    }

    @Test
    fun withoutWeatherDataTheErrorShowsAndRetryLoads() {
        // Cleared before the run, so the service has no data and shows the no-internet layout.
        System.clearProperty("openweathermap.data")
        val run = ToozieRun()
        inMunich(run)
        val toozie = openFromHome(run)
        assertTrue(run.idleUntil { toozie.findViewById<View>(R.id.layout_no_internet).visibility == View.VISIBLE })
        run.screenshot(toozie, "weather-error")

        // Restoring the property before retry lets the same toozie load without being reopened.
        System.setProperty("openweathermap.data", data)
        toozie.findViewById<View>(R.id.btn_no_internet_retry).performClick()
        assertTrue(run.idleUntil { text(toozie, R.id.txtWeatherPlace) == "Munich, DE" })
        assertEquals(View.GONE, toozie.findViewById<View>(R.id.layout_no_internet).visibility)
    }

    @Test
    fun weatherOpensByTheDeepLinkAndTakesACityByItsUri() {
        val run = ToozieRun()
        val toozie = openInBerlin(run)

        // runFeature registers an SDK client, sends the URI and delivers the resulting start
        // command, which moves the shown city to Munich.
        run.runFeature("tooz://weather/city?cityName=Munich")
        assertTrue(run.idleUntil { text(toozie, R.id.txtWeatherPlace) == "Munich, DE" })
    }

    @Test
    fun aCityUriWithABareFlagStillTakesTheCity() {
        val run = ToozieRun()
        val toozie = openInBerlin(run)

        // The valueless "metric" flag must not stop the URI from yielding cityName=Munich.
        run.runFeature("tooz://weather/city?cityName=Munich&metric")
        assertTrue(run.idleUntil { text(toozie, R.id.txtWeatherPlace) == "Munich, DE" })
    }

    @Test
    @Config(shadows = [Glasses::class], instrumentedPackages = [GLASSES_PACKAGE])
    fun theGlassesButtonPagesTheCardFromNowToTodayToTheWeek() {
        val run = ToozieRun()
        inMunich(run)
        openFromHome(run)
        assertTrue(run.idleUntil { run.cards.any { it.cardTitle == "Weather" && it.focusView != null } })
        val frame = view(run.bound(ComponentName(run.app, WeatherService::class.java))!!, "frameView")
        // The first page shows the place name. The assertion message lists the frame's texts when
        // it fails.
        assertTrue(texts(frame).toString(), "Munich, DE" in texts(frame))
        // today's rows show hours ("03:00"), the week's show days ("Sat"), in the device's time zone
        for (page in listOf(Regex("\\d\\d:\\d\\d"), Regex("[A-Z][a-z]{2}"))) {
            // Counting the frames before each press makes the wait need a new frame, so the
            // previous page cannot satisfy it.
            val frames = Glasses.frames().size
            press(Button.A_1S)
            await("$page page on the glasses") {
                // Each new page must drop the place name and show a row matching that page's
                // pattern, first times and then weekday names.
                Glasses.frames().size > frames && "Munich, DE" !in texts(frame) && texts(frame).any { page.matches(it) }
            }
        }
    }
}
