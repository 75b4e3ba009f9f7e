package com.belrevia.bto.toozos.toozies.navigationHere

import android.Manifest
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.useGlassesMock
import com.belrevia.bto.toozos.service.GLASSES_PACKAGE
import com.belrevia.bto.toozos.service.stackManager
import com.belrevia.bto.toozos.service.SMS_APP
import com.belrevia.bto.toozos.service.press
import com.belrevia.bto.toozos.service.contentprovider.stack.Card
import com.belrevia.bto.toozos.service.contentprovider.stack.SimpleStackEventListener
import tooz.bto.toozifier.button.Button
import com.belrevia.bto.toozos.service.Glasses as GlassesLink
import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.guidance.NavigationManager
import com.here.android.mpa.search.AutoSuggestPlace
import com.here.android.mpa.search.TextAutoSuggestionRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowTelephony
import tooz.bto.toozifier.Toozifier
import tooz.bto.toozifier.ToozifierFactory
import tooz.bto.toozifier.error.ErrorCause
import tooz.bto.toozifier.registration.RegistrationListener
import java.net.URI

/** Commands another app sends as `tooz://navigation/...` through the SDK. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [GlassesLink::class], instrumentedPackages = [GLASSES_PACKAGE])
class NavigationCommandTest {
    private val app = RuntimeEnvironment.getApplication() as ToozieApplication

    @After
    fun tearDown() {
        startedNavigationService = null
        TextAutoSuggestionRequest.setPlaces(null)
    }

    /**
     * The glasses setup and the location permission come first, and the looper is idled before
     * Glasses is created. Registration is confirmed after one more idle, and the test fails early
     * if onRegisterSuccess was never called.
     */
    private fun connect(): Pair<Glasses, Toozifier> {
        useGlassesMock(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Two suggestions share the name Hauptbahnhof in different cities, so a search by that
        // name alone is ambiguous and must be settled by the last known position.
        TextAutoSuggestionRequest.setPlaces(listOf(
                AutoSuggestPlace("Brandenburger Tor", "Pariser Platz, Berlin", "sights", GeoCoordinate(52.5163, 13.3777)),
                AutoSuggestPlace("Hauptbahnhof", "Europaplatz, Berlin", "station", GeoCoordinate(52.5251, 13.3694)),
                AutoSuggestPlace("Hauptbahnhof", "Bahnhofplatz, München", "station", GeoCoordinate(48.1402, 11.5600))))
        idle()
        val glasses = Glasses(app)
        val client = ToozifierFactory.getInstance()
        var registered = false
        client.register(app, "commands", object : RegistrationListener {
            override fun onRegisterSuccess() { registered = true }
            override fun onRegisterFailure(errorCause: ErrorCause) {}
            override fun onDeregisterSuccess() {}
            override fun onDeregisterFailure(errorCause: ErrorCause) {}
        })
        idle()
        assertTrue(registered)
        return glasses to client
    }

    /**
     * runFeature only hands over the URI. The idle lets the resulting intents be posted, and
     * runStartedServices delivers them, so the command has taken effect by the time send returns.
     */
    private fun Toozifier.send(uri: String) {
        runFeature(URI(uri))
        idle()
        runStartedServices(app)
    }

    @Test
    fun navigateCommandFindsThePlaceRoutesFromTheLastFixAndGuidesOnTheGlassesUntilClose() {
        val (glasses, client) = connect()
        client.send("tooz://navigation/navigate?location=Brandenburger%20Tor")
        // The last fix: 300 m south of the gate.
        simulateFix(app, 52.5136, 13.3777)
        val before = glasses.frames.size
        // The frame count taken before this longer idle shows that new frames came from guidance
        // and not from connecting.
        idle(30)
        assertEquals(NavigationManager.NavigationState.RUNNING, NavigationManager.getInstance().runningState)
        assertTrue(glasses.frames.size > before)
        glasses.save("nav-command-direction")

        client.send("tooz://navigation/close")
        // Close is checked right after send, with no extra idle, so stopping must happen during
        // delivery itself.
        assertEquals(NavigationManager.NavigationState.IDLE, NavigationManager.getInstance().runningState)
        glasses.save("nav-command-stopped")
    }

    @Test
    fun geoCommandRoutesToTheCoordinatesAndABrokenOneStartsNothing() {
        val (_, client) = connect()
        simulateFix(app, 52.5136, 13.3777)
        // The longitude 13.4x is not a number, so this command must leave navigation IDLE. The
        // well-formed pair sent next is the gate's position and must start guidance.
        client.send("tooz://navigation/navigate?geo=52.5,13.4x")
        idle(5)
        assertEquals(NavigationManager.NavigationState.IDLE, NavigationManager.getInstance().runningState)
        client.send("tooz://navigation/navigate?geo=52.5163,13.3777")
        idle(5)
        assertEquals(NavigationManager.NavigationState.RUNNING, NavigationManager.getInstance().runningState)
    }

    @Test
    fun aPlaceNameIsSearchedAroundTheLastFix() {
        val (_, client) = connect()
        // The simulated position is in Munich, so the Hauptbahnhof at 48.1402 is the nearer of the
        // two and the next maneuver lies there.
        simulateFix(app, 48.1374, 11.5755)
        client.send("tooz://navigation/navigate?location=Hauptbahnhof")
        idle(5)
        assertEquals(48.1402, NavigationManager.getInstance().nextManeuver.coordinate.latitude, 1e-6)
    }

    @Test
    fun withItsCardInTheStackTheGlassesPromptTheDirectionAt100AndAt10Metres() {
        // A phone has a default SMS app (the prompt's filter lists the apps).
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(SMS_APP)
        val (_, client) = connect()
        client.send("tooz://navigation/navigate?location=Brandenburger%20Tor")
        simulateFix(app, 52.5136, 13.3777)
        idle(1)
        val stack = stackManager(app)
        val promptedAt = mutableListOf<Long>()
        stack.addStackEventListener(object : SimpleStackEventListener() {
            // Each prompt records the distance left to the next maneuver at the moment the card is
            // prompted.
            override fun onCardPrompted(card: Card, position: Int) { promptedAt += NavigationManager.getInstance().nextManeuverDistance }
        })
        // The wearer goes back home: the navigation card waits in the stack, and is prompted as the maneuver nears.
        press(Button.B_1L)
        repeat(80) { idle(1) }
        // Exactly two prompts within 100 m are expected: one while still more than 10 m away and
        // one at 10 m or less. A third prompt in that range would fail the size check.
        waitFor { promptedAt.count { it <= 100 } >= 2 }
        val lastHundred = promptedAt.filter { it <= 100 }
        assertEquals(promptedAt.toString(), 2, lastHundred.size)
        assertTrue(promptedAt.toString(), lastHundred[0] > 10 && lastHundred[1] <= 10)
    }
}
