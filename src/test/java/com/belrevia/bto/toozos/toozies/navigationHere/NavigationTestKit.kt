package com.belrevia.bto.toozos.toozies.navigationHere

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.listeners.DeviceCallbackListener
import com.belrevia.bto.toozos.toozies.navigationHere.service.NavigationHereService
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

/** The glasses stand-in connected through the app's ConnectivityManager; frames it is sent are kept. */
class Glasses(val app: ToozieApplication) {
    /**
     * Filled in the order displayFrame is called; save reads only the last entry and throws if
     * nothing has been displayed yet.
     */
    val frames = mutableListOf<ByteArray>()

    init {
        // The proxy answers hashCode, equals and toString itself, with equals by identity, so the
        // listener can be held and matched in collections; every other callback besides
        // displayFrame is ignored.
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
        // The assertion fails if the link is not connected after 50 polls of about 100 ms each.
        waitFor { app.connectivityManager.isConnected() }
    }

    /**
     * The path is relative to the working directory and the absolute File is returned, e.g.
     * save("route") writes target/route.png at full PNG quality.
     */
    fun save(name: String) = File("target/$name.png").absoluteFile.also { file ->
        val bitmap = BitmapFactory.decodeByteArray(frames.last(), 0, frames.last().size)
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** The glasses link hands what it reads to the main thread from its own: run the looper while waiting. */
fun waitFor(condition: () -> Boolean) =
    assertTrue((1..50).any { idle(); condition() || false.also { Thread.sleep(100) } })

/**
 * Runs the tasks already due on the main looper; with seconds > 0 it also advances the fake clock,
 * so idle(3) runs anything posted up to three seconds ahead.
 */
fun idle(seconds: Long = 0) {
    shadowOf(Looper.getMainLooper()).idle()
    if (seconds > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}

/**
 * Runs the start commands the app sent to NavigationHereService (Robolectric records startService without running
 * it), as Android does: on the instance a binding already created, or on a new one.
 */
fun runStartedServices(app: Application) {
    // nextStartedService removes each intent it returns, so the loop ends once every recorded
    // start has been handled.
    while (true) {
        val intent = shadowOf(app).nextStartedService ?: return
        // Start intents for any other component are consumed and dropped.
        if (intent.component?.className == NavigationHereService::class.java.name) {
            val bound = boundNavigationService()
            // A bound instance gets the command directly, always with flags 0 and start id 1.
            if (bound != null) bound.onStartCommand(intent, 0, 1)
            else startedNavigationService = (startedNavigationService
                    ?: Robolectric.buildService(NavigationHereService::class.java, intent).create()).withIntent(intent).startCommand(0, 1)
        }
        // Idling after each intent lets work posted by one start command run before the next one
        // is delivered.
        idle()
    }
}

/**
 * Top-level, so one controller is reused by every later call and repeated starts reach the same
 * service instance.
 */
var startedNavigationService: ServiceController<NavigationHereService>? = null

fun boundNavigationService(): NavigationHereService? {
    val shadow = Shadow.extract<ShadowInstrumentation>(ShadowInstrumentation.getInstrumentation())
    // Reads Robolectric's private bookkeeping of bound services by reflection, so it depends on
    // those field names.
    val records = ReflectionHelpers.getField<Any>(shadow, "realBoundServices").let { ReflectionHelpers.getField<Map<*, *>>(it, "records") }
    // Returns the first bound NavigationHereService, or null when none is bound.
    return records.values.map { ReflectionHelpers.getField<Any?>(it, "service") }.filterIsInstance<NavigationHereService>().firstOrNull()
}

/** The device's network, with internet, as the map needs it. */
fun networkOn(app: Application) {
    val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Only the active network is given the internet capability.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    })
}

/**
 * The shadow delivers the fix to the listeners registered with the LocationManager.
 */
fun simulateFix(app: Application, lat: Double, lng: Double) =
    shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix(lat, lng))

fun fix(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
    // Stamped with the current time and 5 m accuracy so the fix looks fresh and precise.
    latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
}

