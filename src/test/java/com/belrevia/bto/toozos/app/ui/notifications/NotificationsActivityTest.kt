/*
 * Tests NotificationsActivity through Robolectric's package manager, permission and
 * secure-settings shadows. The apps switch must go through a confirm dialog to the listener
 * settings, then list installed apps whose toggle is written to Room. The phone switch must
 * request its permissions under code 303 and keep the result. Revoking listener access must
 * uncheck the switch while the saved setting stays on. Each test grants or revokes access by
 * writing the secure setting enabled_notification_listeners, then pauses and resumes so the screen
 * reads it again.
 */
package com.belrevia.bto.toozos.app.ui.notifications

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ui.glasssettings.idleUntil
import com.belrevia.bto.toozos.app.ui.glasssettings.saveScreenshot
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.app.useGlassesMock
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import com.belrevia.bto.toozos.databinding.ActivityNotificationsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowTelephony

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NotificationsActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Installs a bare package, giving the apps list an entry to show.
     */
    private fun install(packageName: String) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        this.packageName = packageName
        applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
    })

    private fun start() = Robolectric.buildActivity(NotificationsActivity::class.java).setup()

    /**
     * Binds the generated binding to the layout the activity already inflated under
     * android.R.id.content, so the test reaches the same views the activity updates.
     */
    private fun NotificationsActivity.binding() =
        ActivityNotificationsBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    @Test
    fun appsSwitchAsksForListenerAccessThenListsTheAppsAndKeepsTheirToggle() {
        useGlassesMock(app)
        install("com.whatsapp")
        install("com.google.android.apps.messaging")
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.google.android.apps.messaging")
        val controller = start()
        val screen = controller.get()
        val binding = screen.binding()

        binding.swAppsEnabled.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The condition holds at once, so this runs the main looper a single time.
        idleUntil { true }
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(screen).nextStartedActivity.action)
        // the user grants listener access and comes back
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/.Listener")
        // Pause and resume stand for the return from the settings screen, after which the switch,
        // the stored setting and the list reflect the granted access.
        controller.pause().resume()
        assertTrue(screen.settingsParameters.isAppsEnabled())
        assertEquals(View.VISIBLE, binding.toozAppRecycler.visibility)
        idleUntil { binding.toozAppRecycler.adapter!!.itemCount > 0 }

        // Measuring and laying out the list into 1000 by 2000 pixels creates its view holders;
        // without it findViewHolderForAdapterPosition returns null and the !! throws.
        binding.toozAppRecycler.measure(0, 0)
        binding.toozAppRecycler.layout(0, 0, 1000, 2000)
        val holder = binding.toozAppRecycler.findViewHolderForAdapterPosition(0)!!
        val model = (binding.toozAppRecycler.adapter as com.belrevia.bto.toozos.app.ui.adapters.NotificationApplicationsAdapter)
            .notificationApplicationModels[0]
        val packageId = model.packageId
        val before = model.isEnabledInSettings
        // Clicking the row root flips the stored toggle for packageId; before holds the old value,
        // so the check below expects its negation.
        holder.itemView.findViewById<View>(R.id.flRoot).performClick()
        var stored: Boolean? = null
        // Room writes on its own thread: read again until the toggle is stored.
        idleUntil {
            // Each poll subscribes anew and reads the stored row for that package; first throws if
            // the package is missing from the stored list.
            screen.appNotificationsListManager.getStoredData(false).subscribe { apps -> stored = apps.first { it.packageId == packageId }.isEnabledInSettings }
            stored == !before
        }
        saveScreenshot(screen, "notifications")
    }

    @Test
    fun phoneSwitchRequestsThePhonePermissionsAndKeepsTheirOutcome() {
        useGlassesMock(app)
        val screen = start().get()
        val binding = screen.binding()

        binding.swPhoneEnabled.performClick()
        val request = shadowOf(screen).lastRequestedPermission
        // The activity asks under request code 303, and the result below is fed back under the
        // same code.
        assertEquals(303, request.requestCode)
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // IntArray starts filled with zeros and PERMISSION_GRANTED is 0, so every requested
        // permission is reported as granted.
        screen.onRequestPermissionsResult(303, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        assertTrue(binding.swPhoneEnabled.isChecked)
        assertTrue(screen.settingsParameters.phoneNotificationsEnabled())

        // a later SMS permission result leaves the phone switch as it is
        screen.onRequestPermissionsResult(0x11, arrayOf(Manifest.permission.RECEIVE_SMS), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(binding.swPhoneEnabled.isChecked)
    }

    @Test
    fun revokedListenerAccessKeepsTheSavedAppsSetting() {
        useGlassesMock(app)
        SettingsParameters(MultiprocessPreferences.getDefaultSharedPreferences(app)).setAppsEnabled(true)
        // Listener access is present before the activity starts, so the switch opens checked.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/.Listener")
        val controller = start()
        val screen = controller.get()
        assertTrue(screen.binding().swAppsEnabled.isChecked)
        // the user revokes listener access in the system settings and comes back
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        controller.pause().resume()
        // The switch follows the revoked access, while the stored apps setting is left true.
        assertFalse(screen.binding().swAppsEnabled.isChecked)
        assertTrue(screen.settingsParameters.isAppsEnabled())
    }
}
