package com.belrevia.bto.toozos.toozies

import com.belrevia.bto.toozos.app.ui.glasssettings.saveScreenshot
import com.belrevia.bto.toozos.service.texts as visibleTexts
import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.useGlassesMock
import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.common.RunningState
import com.belrevia.bto.toozos.listeners.DeviceCallbackListenerImp
import com.belrevia.bto.toozos.service.contentprovider.stack.Card
import androidx.test.platform.app.InstrumentationRegistry
import com.belrevia.bto.toozos.toozies.base.BaseToozieService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import tooz.bto.toozifier.ToozifierFactory
import tooz.bto.toozifier.error.ErrorCause
import tooz.bto.toozifier.registration.RegistrationListener
import java.net.URI
import org.robolectric.Shadows.shadowOf

/**
 * A run of the app with the glasses stand-in connected through the app's own ConnectivityManager;
 * it records the cards and app states that reach the phone side from ServiceCore.
 */
class ToozieRun {
    val app = RuntimeEnvironment.getApplication() as ToozieApplication
    val cards = mutableListOf<Card>()
    val states = mutableListOf<Pair<AppId, RunningState>>()

    init {
        if (System.getProperty("toozie.log") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        useGlassesMock(app)
        idle()
        app.connectivityManager.connectToDevice("00:11:22:33:44:55")
        idleUntil { app.connectivityManager.isConnected() }
        app.connectivityManager.addDeviceCallbackListener(object : DeviceCallbackListenerImp() {
            override fun onCardAdded(card: Card, position: Int, selected: Boolean) { cards += card }
            override fun onCardUpdated(card: Card) { cards += card }
            override fun onAppStateChanged(appId: AppId, runningState: RunningState) { states += appId to runningState }
        })
    }

    private val startedServices = mutableMapOf<ComponentName, Service>()
    private var startId = 0

    /**
     * Android runs onStartCommand of a started service; Robolectric only records the intent. Each
     * recorded start of a toozie service goes to its running (bound) instance, or to one created
     * for it, as Android does.
     */
    fun deliverStarts() {
        idle()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            val component = intent.component!!
            val cls = Class.forName(component.className)
            if (!BaseToozieService::class.java.isAssignableFrom(cls)) continue
            @Suppress("UNCHECKED_CAST")
            val service = bound(component) ?: startedServices.getOrPut(component) {
                Robolectric.buildService(cls as Class<Service>, intent).create().get()
            }
            service.onStartCommand(intent, 0, ++startId)
            idle()
        }
    }

    /** The instance that robolectric.bindRealServices created for a binding, if any. */
    fun bound(component: ComponentName): Service? {
        val instrumentation = Shadow.extract<Any>(InstrumentationRegistry.getInstrumentation())
        val real = field(instrumentation, "realBoundServices") ?: return null
        val record = (field(real, "records") as Map<*, *>)[component] ?: return null
        return field(record, "service") as Service?
    }

    private fun field(o: Any, name: String): Any? {
        var c: Class<*>? = o.javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(o) }
            c = c.superclass
        }
        return null
    }

    /** An outside app, registered through the SDK, asks for a feature by its URI. */
    fun runFeature(uri: String) {
        var registered = false
        val sdk = ToozifierFactory.getInstance()
        sdk.register(app, "Feature caller", object : RegistrationListener {
            override fun onRegisterSuccess() { registered = true }
            override fun onRegisterFailure(errorCause: ErrorCause) {}
            override fun onDeregisterSuccess() {}
            override fun onDeregisterFailure(errorCause: ErrorCause) {}
        })
        idleUntil { registered }
        sdk.runFeature(URI(uri))
        idle()
        deliverStarts()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper, its clock and the real one (timers of other threads post to it) until
     * the condition holds.
     */
    fun idleUntil(millis: Int = 3000, condition: () -> Boolean): Boolean {
        repeat(millis / 50) {
            idle()
            if (condition()) return true
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
        return condition()
    }

    fun texts(root: View): List<String> = visibleTexts(root).filter { it.isNotBlank() }

    fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) (0 until root.childCount).forEach { find(root.getChildAt(it), text)?.let { v -> return v } }
        return null
    }

    /** Taps the grid cell (a RecyclerView item) that shows the text. */
    fun tap(root: View, text: String) {
        var v: View = find(root, text)!!
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        v.performClick()
        idle()
    }

    fun screenshot(activity: Activity, name: String): List<String> {
        saveScreenshot(activity, name)
        return texts(activity.window.decorView).also { println("$name: $it") }
    }
}
