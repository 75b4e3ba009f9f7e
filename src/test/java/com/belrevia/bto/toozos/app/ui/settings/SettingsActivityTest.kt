/*
 * Runs the all-in-one SettingsActivity against the glasses mock. After connecting, it checks the
 * device name and the preselected screen timeout read from the glasses. It then changes the
 * timeout, sees the new value arrive at the glasses through a GlassesEcho, toggles image
 * correction and checks it in the activity's settingsParameters.
 */
package com.belrevia.bto.toozos.app.ui.settings

import android.view.ViewGroup
import android.widget.TextView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ui.glasssettings.GlassesEcho
import com.belrevia.bto.toozos.app.ui.glasssettings.connectGlassesMock
import com.belrevia.bto.toozos.app.ui.glasssettings.idleUntil
import com.belrevia.bto.toozos.app.ui.glasssettings.saveScreenshot
import com.belrevia.bto.toozos.app.useGlassesMock
import com.belrevia.bto.toozos.databinding.ActivitySettingsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsActivityTest {

    @Test
    fun allInOneSettingsShowAndConfigureTheConnectedGlasses() {
        useGlassesMock(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        connectGlassesMock(screen.connectivityManager)
        val echo = GlassesEcho().also { screen.connectivityManager.addDeviceCallbackListener(it) }
        val binding = ActivitySettingsBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // Waits for the timeout spinner to get its adapter, since selectedItem is read from that
        // adapter on the next lines.
        idleUntil { binding.screenTimeoutSetting.spinnerValues.adapter != null }
        assertEquals("glasses mock", binding.glassDisplayName.text.toString())
        assertEquals(10000, binding.screenTimeoutSetting.spinnerValues.selectedItem)

        binding.screenTimeoutSetting.spinnerValues.performClick()
        // Position 6 is an adapter index; the test expects it to be sent to the glasses as 300000
        // for T6.
        binding.screenTimeoutSetting.spinnerValues.setSelection(6)
        idleUntil { echo.variables["T6"] == 300000 }

        // The switch state is checked in the stored parameters, not in what the glasses received.
        binding.swImageCorrectionEnabled.performClick()
        assertTrue(screen.settingsParameters.isImageCorrectionEnabled())
        saveScreenshot(screen, "settings")
    }
}
