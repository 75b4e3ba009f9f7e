/*
 * Drives ScreenSettingsActivity against the glasses mock and checks that each control's change
 * reaches the glasses. A GlassesEcho registered on the activity's connectivityManager records what
 * the glasses were told. The mock is installed with useGlassesMock before the activity is built,
 * and it is connected before the echo is added. Each step changes one control and then blocks in
 * idleUntil until the echo reports the matching value, so the next step starts from a settled
 * state.
 */
package com.belrevia.bto.toozos.app.ui.screensettings

import android.view.View
import android.widget.SeekBar
import com.belrevia.bto.toozos.app.ui.glasssettings.GlassesEcho
import com.belrevia.bto.toozos.app.ui.glasssettings.connectGlassesMock
import com.belrevia.bto.toozos.app.ui.glasssettings.idleUntil
import com.belrevia.bto.toozos.app.ui.glasssettings.saveScreenshot
import com.belrevia.bto.toozos.app.ui.views.SettingsSpinner
import com.belrevia.bto.toozos.app.useGlassesMock
import com.belrevia.bto.toozos.databinding.ActivityScreenSettingsBinding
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScreenSettingsActivityTest {

    /**
     * Taps the spinner open and then sets its position, the way a user picks an entry. The
     * position is an index into the spinner's adapter, not the value sent: choose(4) on the
     * screen-off spinner is expected to arrive as 60000.
     */
    private fun SettingsSpinner.choose(position: Int) {
        performClick()
        setSelection(position)
    }

    @Test
    fun settingsReachTheGlassesAndComeBackInTheirConfiguration() {
        useGlassesMock(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(ScreenSettingsActivity::class.java).setup()
        val screen = controller.get()
        connectGlassesMock(screen.connectivityManager)
        val echo = GlassesEcho().also { screen.connectivityManager.addDeviceCallbackListener(it) }
        // Binds to the layout the activity already inflated, the first child of
        // android.R.id.content, so the assertions see the views the activity itself updates.
        val binding = ActivityScreenSettingsBinding.bind((screen.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))
        // Waits for the brightness bar to be enabled before reading the spinner, because the
        // preselected value checked next comes from the glasses' configuration.
        idleUntil { binding.sbBrightness.isEnabled }
        // the configuration's T6 (10000 ms) is preselected
        assertEquals(10000, binding.settingsScreenTimeOff.spinnerValues.selectedItem)

        val seekBar = binding.sbBrightness
        // Plays a drag through the bar's own listener: start tracking, set progress 70, then stop
        // tracking. The echo is checked only after the stop call.
        val listener = shadowOf(seekBar).onSeekBarChangeListener
        listener.onStartTrackingTouch(seekBar)
        seekBar.progress = 70
        listener.onStopTrackingTouch(seekBar)
        idleUntil { echo.brightness == 70 }

        // One click flips the switch; both the echo's value and the switch's checked state must
        // follow.
        binding.swAutoBrightness.performClick()
        idleUntil { echo.autoBrightness == true }
        assertTrue(binding.swAutoBrightness.isChecked)

        // Image correction is checked in the activity's glassParameters, not through the echo.
        binding.swImageCorrection.performClick()
        assertTrue(screen.glassParameters.imageCorrectionState)

        binding.settingsScreenTimeOff.spinnerValues.choose(4)
        idleUntil { echo.variables["T6"] == 60000 }
        binding.settingsProximitySensorThreshold.spinnerValues.choose(5)
        idleUntil { echo.variables["PS"] == 5 }

        // a double tap shows the advanced settings
        binding.settingsExpandView.performClick()
        binding.settingsExpandView.performClick()
        // The advanced rows must be visible before their spinners are used.
        assertEquals(View.VISIBLE, binding.settingsPowerTimeOutWhileDisconnected.root.visibility)
        // Position 0 gives different values on these two spinners (T5 60000, T4 30000), so each
        // spinner has its own value list.
        binding.settingsPowerTimeOutWhileDisconnected.spinnerValues.choose(0)
        idleUntil { echo.variables["T5"] == 60000 }
        binding.settingsConnectivityWindow.spinnerValues.choose(0)
        idleUntil { echo.variables["T4"] == 30000 }
        binding.settingsScreenMirroring.spinnerValues.choose(3)
        idleUntil { echo.variables["DF"] == 3 }

        // Taken last, so the image shows the screen with every change applied.
        saveScreenshot(screen, "screen-settings")
    }
}
