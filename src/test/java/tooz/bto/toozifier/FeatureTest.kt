/*
 * Runs feature URIs through a registered client. It checks which toozie service each one starts
 * and the path and query extras it carries, that the settings features flip the stored
 * notification and do-not-disturb switches, and that an unknown authority is answered with a
 * failure.
 */
package tooz.bto.toozifier

import com.belrevia.bto.toozos.app.persistance.preferences.DoNotDisturbModeParameters
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.toozies.clock.ClockToozieService
import com.belrevia.bto.toozos.toozies.dailyActivity.service.DailyActivityService
import com.belrevia.bto.toozos.toozies.navigationHere.service.NavigationHereService
import com.belrevia.bto.toozos.toozies.weather.service.WeatherService
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job: a registered app runs features by URI (tooz://authority/path?query). */
@RunWith(RobolectricTestRunner::class)
class FeatureTest {

    @Test
    fun featuresStartTheirToozieServicesWithPathAndQuery() {
        val app = startWithGlassesConnected()
        val (toozifier, heard) = register(app)
        // Drains the starts recorded before any feature runs, so the list read later holds only
        // the feature services.
        while (shadowOf(app).nextStartedService != null) { /* services started by the app itself */ }

        listOf("tooz://clock/show", "tooz://weather/city?name=Munich", "tooz://navigation/route?to=Home",
                "tooz://dailyactivity/open").forEach { toozifier.runFeature(URI(it)) }

        // All four successes are awaited before the recorded starts are read, so none are missing.
        idleUntil("four features run") { heard.events.count { it.startsWith("onFeatureRequestSuccess") } == 4 }
        // generateSequence stops at the first null, so this takes and empties every recorded start
        // in order.
        val started = generateSequence { shadowOf(app).nextStartedService }.toList()
        assertEquals(listOf(ClockToozieService::class.java.name, WeatherService::class.java.name,
                NavigationHereService::class.java.name, DailyActivityService::class.java.name),
                started.map { it.component!!.className })
        assertEquals(listOf("/show", "/city", "/route", null), started.map { it.getStringExtra("path_extra") })
        // The query goes in raw, without the "?", and is null when the URI has none.
        assertEquals(listOf(null, "name=Munich", "to=Home", null), started.map { it.getStringExtra("query_extra") })
    }

    @Test
    fun settingsFeatureSwitchesNotificationsAndDoNotDisturb() {
        val app = startWithGlassesConnected()
        val (toozifier, heard) = register(app)
        val prefs = MultiprocessPreferences.getDefaultSharedPreferences(app)

        toozifier.runFeature(URI("tooz://settings/notifications/on"))
        toozifier.runFeature(URI("tooz://settings/dnd/on"))
        idleUntil("two features run") { heard.events.count { it.startsWith("onFeatureRequestSuccess") } == 2 }
        assertTrue(SettingsParameters(prefs).isAppsEnabled())
        assertTrue(DoNotDisturbModeParameters(prefs).isDndEnabled())

        toozifier.runFeature(URI("tooz://settings/notifications/off"))
        toozifier.runFeature(URI("tooz://settings/dnd/off"))
        // The client's event list keeps earlier events, so the count goes from 2 to 4 rather than
        // restarting.
        idleUntil("four features run") { heard.events.count { it.startsWith("onFeatureRequestSuccess") } == 4 }
        assertFalse(SettingsParameters(prefs).isAppsEnabled())
        assertFalse(DoNotDisturbModeParameters(prefs).isDndEnabled())
    }

    @Test
    fun unknownFeatureFails() {
        val (toozifier, heard) = register(startWithGlassesConnected())

        toozifier.runFeature(URI("tooz://teleport/home"))

        // The failure carries code 400 and a description containing the whole URI.
        assertEquals("onFeatureRequestFailure(ErrorCause(code=400, description=Unknown feature: tooz://teleport/home))",
                heard.waitFor("onFeatureRequestFailure"))
    }
}
