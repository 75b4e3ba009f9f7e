/*
 * Exercises HomeActivity started from the launcher, after consent is accepted and onboarding
 * cancelled, with the glasses mock marked as bonded. The connected tests also store the mock as
 * the last connected device, then wait until Home reports the link and renders the battery text
 * "80%". From there they check the header texts, the logo and settings icons, the DND quick
 * toggle, the app grid, the brightness panel and the headset dialog. The disconnected test skips
 * the stored device and uses the overlay's buttons. Most waits poll with idleUntil, because the
 * link and the glasses' replies arrive off the main thread.
 */
package com.belrevia.bto.toozos.app.ui.home

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.SwitchCompat
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters
import com.belrevia.bto.toozos.app.ui.glasssettings.GlassSettingsActivity
import com.belrevia.bto.toozos.app.ui.help.HelpActivity
import com.belrevia.bto.toozos.app.ui.glasssettings.saveScreenshot
import com.belrevia.bto.toozos.app.ui.home.home.HomeActivity
import com.belrevia.bto.toozos.app.ui.pairing.newpairing.ConnectionsActivity
import com.belrevia.bto.toozos.model.RemoteDevice
import com.belrevia.bto.toozos.toozies.base.ToozieActivity
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Home after a start with the stand-in glasses remembered from an earlier connection. */
    private fun connectedHome(): HomeActivity {
        // The mock's name and address are stored as the last connected device, and Home then
        // connects on its own; the wait below fails if it does not.
        useBondedGlassesMock(app)
        acceptConsentAndCancelOnboarding(app)
        GlassParameters(MultiprocessPreferences.getDefaultSharedPreferences(app))
            .setLastConnectedDevice(RemoteDevice("glasses mock", "00:11:22:33:44:55"))
        val home = startFromLauncher() as HomeActivity
        // Both the link and the rendered battery text are awaited, because the battery value comes
        // from the glasses after the connection.
        assertTrue(idleUntil { home.connectivityManager.isConnected() && viewWithText(home.window.decorView, "80%") != null })
        return home
    }

    @Test
    fun showsTheGlassesNameConnectionStateAndBattery() {
        val home = connectedHome()
        val texts = screenshot(home, "home-connected")
        println("home texts: $texts")
        // screenshot returns the texts drawn on screen, which must include the name, the
        // connection state and the battery.
        assertTrue(texts.containsAll(listOf("glasses mock", "Connected", "80%")))
    }

    @Test
    fun disconnectedOverlayOpensPairingAndSettings() {
        // No last connected device is stored here, so Home starts without a link and shows the
        // overlay with the connect and settings buttons.
        useBondedGlassesMock(app)
        acceptConsentAndCancelOnboarding(app)
        val home = startFromLauncher()
        println("home texts: ${screenshot(home, "home-disconnected")}")
        tap(home.findViewById(R.id.connect_button))
        assertEquals(ConnectionsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.findViewById<View>(R.id.settings).performClick()
        assertEquals(GlassSettingsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun logoOpensHelpAndSettingsIconOpensTheHub() {
        val home = connectedHome()
        home.binding.toozLogoImageView.performClick()
        assertEquals(HelpActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.binding.settingsImageView.performClick()
        assertEquals(GlassSettingsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun dndQuickToggleSwitchesDoNotDisturb() {
        val home = connectedHome()
        tap(home.binding.doNotDisturbToozFloatingActionButton)
        idle()
        // The toggle must both store DND as enabled and relabel its button with the "on" string.
        assertTrue(home.doNotDisturbModeParameters.isDndEnabled())
        assertTrue(viewWithText(home.binding.doNotDisturbToozFloatingActionButton, home.getString(R.string.on)) != null)
    }

    @Test
    fun appGridLaunchesAToozieWhileConnected() {
        val home = connectedHome()
        clickText(home, "Clock")
        assertEquals(ToozieActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun brightnessPanelTakesTheGlassesValuesAndSendsChanges() {
        val home = connectedHome()
        tap(home.binding.brightnessCardView)
        idle()
        val slider = home.findViewById<SeekBar>(R.id.sbBrightness)
        // The slider is awaited as enabled before its progress is read; 50 is the brightness it
        // takes over from the glasses mock.
        assertTrue(idleUntil { slider.isEnabled })
        println("brightness texts: ${screenshot(home, "home-brightness")}")
        assertEquals(50, slider.progress)
        home.findViewById<SwitchCompat>(R.id.switchCompat).performClick()
        idle()
        // A click on the auto switch must store auto brightness in glassParameters.
        assertTrue(home.glassParameters.autoBrightnessState)
    }

    @Test
    fun connectHeadsetDialogOpensBluetoothSettingsOrGoesAwayForGood() {
        // The phone's headset profile, with no glasses connected as a headset. Android calls no
        // listener back when the app closes its proxy; Robolectric does (onServiceDisconnected, which
        // posts "no popup" over the answer) unless the closed proxy differs from the one it holds.
        val headsets = java.lang.reflect.Proxy.newProxyInstance(BluetoothProfile::class.java.classLoader,
            arrayOf(BluetoothProfile::class.java)) { _, method, _ ->
            when (method.name) { "getConnectedDevices" -> emptyList<Any>(); "hashCode" -> 0; else -> false }
        } as BluetoothProfile
        // The stub is installed as the HEADSET profile proxy; it reports no connected devices, a
        // hashCode of 0 and false for every other call, so the glasses never appear connected as a
        // headset.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileProxy(BluetoothProfile.HEADSET, headsets)
        val home = connectedHome()
        // The dialog is looked up by its class's simple name as the fragment tag, and the lookup
        // gives null while it is not shown.
        fun dialog() = home.supportFragmentManager.findFragmentByTag(ConnectHeadsetDialog::class.java.simpleName)
        // Each answer waits for the dialog, clicks one of its buttons, and requires the dialog to
        // be gone after idling.
        fun tapOnDialog(button: Int) {
            assertTrue(idleUntil { dialog() != null })
            dialog()!!.requireView().findViewById<View>(button).performClick()
            idle()
            assertNull(dialog())
        }
        // Every disconnect and reconnect gives Home a fresh chance to show the dialog again.
        fun reconnect() {
            home.connectivityManager.disconnectFromDevice(false)
            assertTrue(idleUntil { !home.connectivityManager.isConnected() })
            home.connectivityManager.connectToDevice("00:11:22:33:44:55")
            assertTrue(idleUntil { home.connectivityManager.isConnected() })
        }
        assertTrue(idleUntil { dialog() != null })
        saveScreenshot(dialog()!!.requireView(), "home-connect-headset")
        tapOnDialog(R.id.connect_headset_action_button)
        // The action button starts the system Bluetooth settings screen.
        assertEquals("android.settings.BLUETOOTH_SETTINGS", shadowOf(home).nextStartedActivity.action)
        reconnect()
        // "Later" hides the dialog only for now: the next tapOnDialog first waits for it to come
        // back after the reconnect.
        tapOnDialog(R.id.connect_headset_later_button)
        reconnect()
        // "Never again" must stop the dialog for good, so after one more reconnect and idle it
        // stays absent.
        tapOnDialog(R.id.connect_headset_never_again_button)
        reconnect()
        idle()
        assertNull(dialog())
    }
}
