package com.belrevia.bto.toozos.app.ui.home

import com.belrevia.bto.toozos.app.ui.glasssettings.saveScreenshot
import com.belrevia.bto.toozos.service.texts
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.useGlassesMock
import com.belrevia.bto.toozos.app.persistance.preferences.OnboardingParameters
import com.belrevia.bto.toozos.app.ui.license.LicenseActivity
import com.belrevia.bto.toozos.app.ui.license.LicenseViewModel
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** EULA and privacy accepted and onboarding cancelled, written through the app's own classes. */
fun acceptConsentAndCancelOnboarding(context: Context) {
    val prefs = MultiprocessPreferences.getDefaultSharedPreferences(context)
    LicenseViewModel(prefs).apply { acceptEula(); acceptPrivacyPolicy() }
    OnboardingParameters(prefs).setUserCanceledOnboarding()
}

/**
 * The glasses stand-in on, and bonded to the phone: the graph takes discovery from the real adapter
 * (provided when the application starts, before a test runs), so the adapter gets the configured glasses.
 */
fun useBondedGlassesMock(context: Context) {
    useGlassesMock(context)
    shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT)
    val adapter = BluetoothAdapter.getDefaultAdapter()
    val glasses = adapter.getRemoteDevice("00:11:22:33:44:55")
    shadowOf(glasses).setName("glasses mock")
    shadowOf(adapter).setBondedDevices(setOf(glasses))
    shadowOf(adapter).setEnabled(true)
}

/** Starts the launcher as Android does and follows it to the Activity it starts next. */
fun startFromLauncher(): Activity {
    val license = Robolectric.buildActivity(LicenseActivity::class.java).setup().get()
    idle()
    return startNext(license)
}

/** Starts the Activity that [from] asked for, as Android would. */
@Suppress("UNCHECKED_CAST")
fun startNext(from: Activity): Activity {
    val next = shadowOf(from).nextStartedActivity
    return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        .also { idle() }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds: ServiceCore answers from its own threads. */
fun idleUntil(done: () -> Boolean): Boolean {
    repeat(100) {
        idle()
        if (done()) return true
        Thread.sleep(50)
    }
    return false
}

/** Saves the window as target/<name>.png and returns the visible texts. */
fun screenshot(activity: Activity, name: String): List<String> {
    saveScreenshot(activity, name)
    return texts(activity.window.decorView).filter { it.isNotBlank() }
}

/** Taps [view]; the app's floating buttons take their clicks on the card inside. */
fun tap(view: View) {
    (view as? ToozFloatingActionButton)?.findViewById<View>(R.id.card_view)?.performClick() ?: view.performClick()
    idle()
}

/** The visible view showing [text]. */
fun viewWithText(root: View, text: String): View? {
    if (root.visibility != View.VISIBLE) return null
    if (root is TextView && root.text.toString() == text) return root
    if (root is ViewGroup) (0 until root.childCount).forEach { viewWithText(root.getChildAt(it), text)?.let { v -> return v } }
    return null
}

/** Clicks the view showing [text], or the nearest parent that takes clicks, as a finger would. */
fun clickText(activity: Activity, text: String) {
    var view: View = viewWithText(activity.window.decorView, text) ?: error("no view shows \"$text\"")
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
    idle()
}
