package tooz.bto.toozifier

import android.content.Context
import android.os.Looper
import android.util.Log
import com.belrevia.bto.lib.bluetooth.async.Bluetooth
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.useGlassesMock
import com.belrevia.bto.toozos.service.SMS_APP
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowTelephony
import tooz.bto.toozifier.audio.AudioListener
import tooz.bto.toozifier.features.FeatureRequestListener
import tooz.bto.toozifier.sensors.SensorDataListener

/** The address of the glasses stand-in (assets/bluetooth-mock/configuration.yml). */
const val GLASSES_ADDRESS = "00:11:22:33:44:55"

/**
 * Starts the app with the glasses stand-in (ServiceCore is bound by ToozieApplication) and connects
 * the glasses as the pairing screen does.
 */
fun startWithGlassesConnected(): ToozieApplication {
    val app = RuntimeEnvironment.getApplication() as ToozieApplication
    useGlassesMock(app)
    // A phone has a default SMS app (the app list that ServiceCore filters prompts by includes it).
    ShadowTelephony.ShadowSms.setDefaultSmsPackage(SMS_APP)
    idleUntil("ServiceCore bound") { ToozieApplication.getMessenger(app) != null }
    app.connectivityManager.connectToDevice(GLASSES_ADDRESS)
    idleUntil("glasses connected") { app.connectivityManager.isConnected() }
    return app
}

/** A client of the SDK that hears every callback, registered with ServiceCore as [name]. */
fun register(context: Context, name: String = "Tester"): Pair<Toozifier, Heard> {
    val heard = Heard()
    val toozifier = ToozifierFactory.getInstance().apply { addListener(heard.listener) }
    toozifier.register(context, name, heard.listener)
    heard.waitFor("onRegisterSuccess")
    return toozifier to heard
}

/** Runs the main looper until [done] holds: the link to the glasses answers on a worker thread. */
fun idleUntil(what: String, done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    val errors = ShadowLog.getLogs().filter { it.type >= Log.ERROR }.takeLast(20).joinToString("\n") { "${it.tag}: ${it.msg} ${it.throwable ?: ""}" }
    throw AssertionError("Timed out waiting for $what\n$errors")
}

/**
 * The listener on the phone's end of the link to the glasses (BluetoothManager), from the app's graph:
 * what the stand-in cannot send by itself (buttons, sensor readings) enters here as from the glasses.
 */
fun glassesLink(app: ToozieApplication): Bluetooth.Listener {
    val component = (app.javaClass.getDeclaredField("component\$delegate").apply { isAccessible = true }.get(app) as Lazy<*>).value!!
    val provider = component.javaClass.getDeclaredField("bluetoothManagerProvider").apply { isAccessible = true }.get(component)
    return (provider as Provider<*>).get() as Bluetooth.Listener
}

/** A client's listener for every SDK callback: each call is written down as "name(arguments)". */
class Heard {
    val events = mutableListOf<String>()
    val arguments = mutableListOf<List<Any?>>()

    val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GlassesListener::class.java,
            CardListener::class.java, SensorDataListener::class.java, AudioListener::class.java,
            FeatureRequestListener::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> "Heard"
            else -> { events += "${method.name}(${args.orEmpty().joinToString()})"; arguments += args.orEmpty().toList(); Unit }
        }
    } as GlassesListener

    fun waitFor(prefix: String): String {
        idleUntil("$prefix, heard: $events") { events.any { it.startsWith(prefix) } }
        return events.first { it.startsWith(prefix) }
    }
}
