/*
 * Opens several settings screens and checks one behaviour on each. Assistant must persist its
 * switch. About must show the connected glasses' firmware version and MAC and store a rename.
 * Experimental must switch to BLE after a confirm dialog and then start a ProcessPhoenix restart.
 * Help must toggle a section and build mail and dial intents, and the licences screen must load a
 * bundled asset page. About is built from the intent the hub's row starts, so it gets the same
 * extras as in the app.
 */
package com.belrevia.bto.toozos.app.ui.glasssettings

import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RadioButton
import androidx.appcompat.widget.SwitchCompat
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.newhelp.ThirdPartyLicensesActivity
import com.belrevia.bto.toozos.app.ui.help.HelpActivity
import com.belrevia.bto.toozos.app.ui.newabout.AboutActivity
import com.belrevia.bto.toozos.app.useGlassesMock
import com.belrevia.bto.toozos.databinding.ActivityAbout3Binding
import com.belrevia.bto.toozos.databinding.ActivityHelpBinding
import com.jakewharton.processphoenix.ProcessPhoenix
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MoreSettingsScreensTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The first child of android.R.id.content is the root of the inflated layout, which is the
     * view the binding classes bind to.
     */
    private fun View.content() = (this as ViewGroup).let { it.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) }

    @Test
    fun assistantSwitchIsKept() {
        useGlassesMock(app)
        val screen = Robolectric.buildActivity(AssistantSettingsActivity::class.java).setup().get()
        screen.findViewById<SwitchCompat>(R.id.sw_assistant_enabled).performClick()
        assertTrue(screen.settingsParameters.isAssistantEnabled())
        saveScreenshot(screen, "assistant")
    }

    @Test
    fun aboutShowsTheConnectedGlassesAndRenamesThem() {
        useGlassesMock(app)
        // the phone is paired with the glasses
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // The bonded address is the same one connectGlassesMock links and the MAC checked below.
        shadowOf(adapter).setBondedDevices(setOf(adapter.getRemoteDevice("00:11:22:33:44:55")))
        val hub = Robolectric.buildActivity(GlassSettingsActivity::class.java).setup().get()
        connectGlassesMock(hub.connectivityManager)
        hub.findViewById<ViewGroup>(R.id.settings_item_container).getChildAt(SettingsListItemManager.SettingItemType.ABOUT.id).performClick()
        val screen = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        val binding = ActivityAbout3Binding.bind(screen.window.decorView.content())
        // The firmware version comes from the connected glasses asynchronously, so it is polled
        // instead of read once.
        idleUntil { binding.fmVersion.text.toString() == "1.0.0" }
        assertEquals("00:11:22:33:44:55", binding.macAddr.text.toString())

        binding.editButton.performClick()
        binding.editableGlassesName.setText("My glasses")
        binding.confirmButton.performClick()
        // The rename is stored per address in glassParameters and also updates the name label on
        // screen.
        assertEquals("My glasses", screen.glassParameters.getDeviceName("00:11:22:33:44:55"))
        assertEquals("My glasses", binding.glassesName.text.toString())
        saveScreenshot(screen, "about")
    }

    @Test
    fun experimentalSwitchesToBleAndRestarts() {
        useGlassesMock(app)
        val screen = Robolectric.buildActivity(ExperimentalSettingsActivity::class.java).setup().get()
        screen.findViewById<RadioButton>(R.id.btn_ble).performClick()
        // Choosing BLE raises a confirmation dialog, and its positive button applies the choice.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.settingsParameters.bleActive())
        saveScreenshot(screen, "experimental")
        // The restart comes after a delay, so 2.5 s of looper time is run before the next started
        // activity is expected to be ProcessPhoenix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals(ProcessPhoenix::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun helpOpensTheFaqMailAndDialer() {
        val screen = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val binding = ActivityHelpBinding.bind(screen.window.decorView.content())
        // The starting visibility is recorded, not assumed, so the check only requires the click
        // to flip it.
        val shown = binding.expandableConfigure.visibility == View.VISIBLE
        binding.howToConfigureContainer.performClick()
        assertEquals(!shown, binding.expandableConfigure.visibility == View.VISIBLE)

        binding.mail.performClick()
        val mail = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        // EXTRA_EMAIL holds an array of addresses, and its first entry must be the support mail
        // resource.
        assertEquals(screen.getString(R.string.support_mail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        binding.mobileNumber.performClick()
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial Uri is "tel:" followed by the support number resource exactly as stored.
        assertEquals("tel:${screen.getString(R.string.support_mobile_number)}", dial.data.toString())
        saveScreenshot(screen, "help")
    }

    @Test
    fun thirdPartyLicencesShowTheBundledPage() {
        val screen = Robolectric.buildActivity(ThirdPartyLicensesActivity::class.java).setup().get()
        assertEquals("file:///android_asset/licenses.html", shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
