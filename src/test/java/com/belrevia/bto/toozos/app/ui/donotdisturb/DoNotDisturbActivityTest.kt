/*
 * Drives DoNotDisturbActivity under Robolectric with the glasses mock, clicking its toggles, day
 * chips, time picker and an app row. It checks that each choice lands in the parameter objects
 * that allowPhoneCallNotification reads, and in the app list stored by the notifications list
 * manager. The second test checks that the app list still fills when no default SMS package is
 * set. Order matters: DND is switched on first, and the app list is filled asynchronously, so the
 * test polls for it with idleUntil.
 */
package com.belrevia.bto.toozos.app.ui.donotdisturb

import android.app.TimePickerDialog
import android.os.Looper
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ui.glasssettings.idleUntil
import com.belrevia.bto.toozos.app.ui.glasssettings.saveScreenshot
import com.belrevia.bto.toozos.app.useGlassesMock
import com.belrevia.bto.toozos.service.SMS_APP
import com.belrevia.bto.toozos.databinding.ActivityDoNotDisturb2Binding
import com.belrevia.bto.toozos.service.contentprovider.notification.allowPhoneCallNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTelephony.ShadowSms
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DoNotDisturbActivityTest {

    @Test
    fun dndChoicesAreStoredWhereCallsAreFiltered() {
        useGlassesMock(RuntimeEnvironment.getApplication())
        // the app list reads the phone's SMS app
        ShadowSms.setDefaultSmsPackage(SMS_APP)
        val screen = Robolectric.buildActivity(DoNotDisturbActivity::class.java).setup().get()
        val binding = ActivityDoNotDisturb2Binding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val dnd = screen.doNotDisturbModeParameters
        // Phone notifications are on here, so the two allowPhoneCallNotification checks below
        // differ only by the DND phone exception.
        screen.settingsParameters.setPhoneNotificationsEnabled(true)

        binding.dndTurnOn.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the options fade in
        assertTrue(dnd.isDndEnabled())
        assertFalse(allowPhoneCallNotification(screen.settingsParameters, dnd))

        binding.dndPhoneTurnOn.performClick()
        assertTrue(allowPhoneCallNotification(screen.settingsParameters, dnd))
        // A second click toggles the phone exception back, so the later steps run with calls still
        // filtered.
        binding.dndPhoneTurnOn.performClick()

        binding.dndScheduleOn.performClick()
        binding.tvMon.performClick()
        binding.tvSun.performClick()
        // Sunday is clicked twice, selecting and then deselecting it, so only Monday remains; the
        // stored list being exactly ["MONDAY"] shows that a deselect removes the day.
        binding.tvSun.performClick()
        assertTrue(dnd.isDndScheduleEnabled())
        assertEquals(arrayListOf("MONDAY"), dnd.getDndScheduleDays())

        binding.timeFromContainer.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            // The picker is set to 22:30 and the positive button commits it, which gives hours 22,
            // minutes 30 and the label "22:30".
            updateTime(22, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        assertEquals(22, dnd.getFromHours())
        assertEquals(30, dnd.getFromMinutes())
        assertEquals("22:30", binding.timeFrom.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // a tap on an app's switch stores the app as allowed during DND
        idleUntil { (screen.adapter?.itemCount ?: 0) > 0 }
        val app = screen.adapter!!.notificationApplicationModels[0]
        // The first app's flag is read before the click; the poll below expects the stored flag to
        // become its inverse.
        val allowed = app.enabledDND
        binding.dndAppsRecycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.switchAppEnabled).performClick()
        var stored: Boolean? = null
        idleUntil {
            // Each poll subscribes anew to the stored data and looks up the same app by packageId;
            // first throws if that package is missing from storage.
            screen.appNotificationsListManager.getStoredData(false).subscribe { apps -> stored = apps.first { it.packageId == app.packageId }.enabledDND }
            stored == !allowed
        }
        saveScreenshot(screen, "do-not-disturb")
    }

    @Test
    fun withoutADefaultSmsAppTheAppsListStillLoads() {
        useGlassesMock(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(DoNotDisturbActivity::class.java).setup().get()
        idleUntil { (screen.adapter?.itemCount ?: 0) > 0 }
    }
}
