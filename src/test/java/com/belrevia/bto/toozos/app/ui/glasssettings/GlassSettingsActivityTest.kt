/*
 * Starts GlassSettingsActivity with the glasses mock and reaches its rows by index in the settings
 * container. Rows that need the glasses do nothing and are covered by an overlay until
 * connectGlassesMock links the mock; after that, each row starts its own screen. The crash-report
 * switch must write its preference and turn off Crashlytics collection. The reset row, once
 * confirmed in its dialog, must bring the timeouts back to their defaults, which a GlassesEcho
 * listener reads from the configuration replies of the glasses.
 */
package com.belrevia.bto.toozos.app.ui.glasssettings

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ui.donotdisturb.DoNotDisturbActivity
import com.belrevia.bto.toozos.app.ui.glasssettings.SettingsListItemManager.SettingItemType
import com.belrevia.bto.toozos.app.ui.help.HelpActivity
import com.belrevia.bto.toozos.app.ui.newabout.AboutActivity
import com.belrevia.bto.toozos.app.ui.notifications.NotificationsActivity
import com.belrevia.bto.toozos.app.ui.pairing.newpairing.ConnectionsActivity
import com.belrevia.bto.toozos.app.ui.screensettings.ScreenSettingsActivity
import com.belrevia.bto.toozos.app.ui.views.SettingsItem
import com.belrevia.bto.toozos.app.useGlassesMock
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tooz.bto.common.Constants.ConfigurationVariable

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GlassSettingsActivityTest {

    private fun startHub(): GlassSettingsActivity {
        useGlassesMock(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(GlassSettingsActivity::class.java).setup().get().also { idleUntil { true } }
    }

    /**
     * Rows are looked up by position: each SettingItemType.id is used as a child index in the
     * container, so the ids must follow the order in which the rows are added.
     */
    private fun GlassSettingsActivity.row(type: SettingItemType) = findViewById<View>(R.id.settings_item_container).let {
        (it as android.view.ViewGroup).getChildAt(type.id)
    }

    @Test
    fun glassRowsAreLockedWhileDisconnectedAndEachRowOpensItsScreen() {
        val hub = startHub()
        hub.row(SettingItemType.SCREEN_SETTINGS).performClick()
        // While disconnected, a click on a glass row starts no activity.
        assertNull(shadowOf(hub).nextStartedActivity)
        assertEquals(View.VISIBLE, (hub.row(SettingItemType.ABOUT) as SettingsItem).overlay.visibility)

        // Connecting removes the About overlay and puts the mock's name in the header.
        connectGlassesMock(hub.connectivityManager)
        assertEquals(View.GONE, (hub.row(SettingItemType.ABOUT) as SettingsItem).overlay.visibility)
        assertEquals("glasses mock", hub.findViewById<android.widget.TextView>(R.id.glasses_name).text.toString())
        mapOf(
            SettingItemType.CONNECTED_DEVICES to ConnectionsActivity::class.java,
            SettingItemType.SCREEN_SETTINGS to ScreenSettingsActivity::class.java,
            SettingItemType.NOTIFICATIONS to NotificationsActivity::class.java,
            SettingItemType.DO_NOT_DISTURB to DoNotDisturbActivity::class.java,
            SettingItemType.ASSISTANT to AssistantSettingsActivity::class.java,
            SettingItemType.ABOUT to AboutActivity::class.java,
            SettingItemType.HELP to HelpActivity::class.java,
            SettingItemType.EXPERIMENTAL to ExperimentalSettingsActivity::class.java
        ).forEach { (type, screen) ->
            hub.row(type).performClick()
            // The row's name is the failure message, so a wrong mapping names its row.
            // nextStartedActivity removes the intent it returns, so each click is checked against
            // its own start.
            assertEquals(type.name, screen.name, shadowOf(hub).nextStartedActivity.component!!.className)
        }

        saveScreenshot(hub, "glass-settings")
    }

    @Test
    fun crashReportSwitchKeepsItsFlag() {
        val hub = startHub()
        hub.row(SettingItemType.CRASHLYTICS).findViewById<SwitchCompat>(R.id.settings_switch).performClick()
        // The default of true means this only passes if the click really stored false under the
        // key.
        assertFalse(hub.preferences.getBoolean("crashlytics_enabled_prefs_key", true))
        assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)
    }

    @Test
    fun resetRowSetsTheGlassTimeoutsBackToDefaults() {
        val hub = startHub()
        connectGlassesMock(hub.connectivityManager)
        val echo = GlassesEcho().also { hub.connectivityManager.addDeviceCallbackListener(it) }
        // T6 is first set to 60000, a non-default value, so the reset has something to change; the
        // wait confirms that the glasses echoed it.
        hub.connectivityManager.messageCommunicator.configureGlassSettings(ConfigurationVariable.T6.name, 60000)
        idleUntil { echo.variables["T6"] == 60000 }

        hub.row(SettingItemType.RESET).performClick()
        idleUntil { hub.supportFragmentManager.findFragmentByTag("reset_dialog") != null }
        // The confirmation is a DialogFragment tagged "reset_dialog"; its AlertDialog's positive
        // button confirms the reset.
        val dialog = (hub.supportFragmentManager.findFragmentByTag("reset_dialog") as DialogFragment).dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // T4 and T5 are checked only after T6 is back at its default, using the latest values the
        // echo received.
        idleUntil { echo.variables["T6"] == ConfigurationVariable.T6.defaultValue() }
        assertEquals(ConfigurationVariable.T4.defaultValue(), echo.variables["T4"])
        assertEquals(ConfigurationVariable.T5.defaultValue(), echo.variables["T5"])
    }
}
