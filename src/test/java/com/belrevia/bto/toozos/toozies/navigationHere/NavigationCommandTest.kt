package com.belrevia.bto.toozos.toozies.navigationHere

import android.Manifest
import android.content.Context
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.useGlassesMock
import com.belrevia.bto.toozos.listeners.DeviceCallbackListener
import com.belrevia.bto.toozos.toozies.navigationHere.service.NavigationHereService
import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.guidance.NavigationManager
import com.here.android.mpa.search.AutoSuggestPlace
import com.here.android.mpa.search.TextAutoSuggestionRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tooz.bto.toozifier.ToozifierFactory
import tooz.bto.toozifier.error.ErrorCause
import tooz.bto.toozifier.registration.RegistrationListener
import java.io.File
import java.lang.reflect.Proxy
import java.net.URI
import java.time.Duration

/** The glasses stand-in connected through the app's ConnectivityManager; frames it is sent are kept. */
class Glasses(val app: ToozieApplication) {
    val frames = mutableListOf<ByteArray>()

    init {
        app.connectivityManager.addDeviceCallbackListener(Proxy.newProxyInstance(javaClass.classLoader,
                arrayOf(DeviceCallbackListener::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> "glasses"
                "displayFrame" -> frames.add(args[0] as ByteArray).let { Unit }
                else -> Unit
            }
        } as DeviceCallbackListener)
        app.connectivityManager.connectToDevice("00:11:22:33:44:55")
        waitFor { app.connectivityManager.isConnected() }
    }

    fun save(name: String) = File("target/$name.png").absoluteFile.also { file ->
        val bitmap = BitmapFactory.decodeByteArray(frames.last(), 0, frames.last().size)
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** The glasses link hands what it reads to the main thread from its own: run the looper while waiting. */
fun waitFor(condition: () -> Boolean) =
    assertTrue((1..50).any { idle(); condition() || false.also { Thread.sleep(100) } })

fun idle(seconds: Long = 0) {
    shadowOf(Looper.getMainLooper()).idle()
    if (seconds > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}

/** Starts the services the app started (startService is recorded, not run, by Robolectric) as Android does. */
fun runStartedServices(app: Context) {
    while (true) {
        val intent = shadowOf(app as android.app.Application).nextStartedService ?: return
        if (intent.component?.className == NavigationHereService::class.java.name) {
            navigationService = navigationService ?: Robolectric.buildService(NavigationHereService::class.java, intent).create()
            navigationService!!.withIntent(intent).startCommand(0, 1)
        }
        idle()
    }
}

var navigationService: org.robolectric.android.controller.ServiceController<NavigationHereService>? = null

fun fix(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
    latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NavigationCommandTest {
    private val app = RuntimeEnvironment.getApplication() as ToozieApplication

    @After
    fun tearDown() {
        navigationService = null
        TextAutoSuggestionRequest.setPlaces(null)
    }

    @Test
    fun navigateCommandFindsThePlaceRoutesFromTheLastFixAndGuidesOnTheGlasses() {
        useGlassesMock(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        TextAutoSuggestionRequest.setPlaces(listOf(
                AutoSuggestPlace("Brandenburger Tor", "Pariser Platz, Berlin", "sights", GeoCoordinate(52.5163, 13.3777))))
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

        client.runFeature(URI("tooz://navigation/navigate?location=Brandenburger%20Tor"))
        idle()
        runStartedServices(app)
        // The last fix: 300 m south of the gate.
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).simulateLocation(fix(52.5136, 13.3777))
        val before = glasses.frames.size
        idle(30)
        assertEquals(NavigationManager.NavigationState.RUNNING, NavigationManager.getInstance().runningState)
        assertTrue(glasses.frames.size > before)
        glasses.save("nav-command-direction")

        client.runFeature(URI("tooz://navigation/close"))
        idle()
        runStartedServices(app)
        assertEquals(NavigationManager.NavigationState.IDLE, NavigationManager.getInstance().runningState)
        glasses.save("nav-command-stopped")
    }
}
