package com.belrevia.bto.toozos.app.ui.home

import android.Manifest
import android.app.Notification
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.telephony.TelephonyManager
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrevia.bto.lib.protocol.message.BluetoothMessageType
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.app.ui.home.home.HomeActivity
import com.belrevia.bto.toozos.service.GLASSES_PACKAGE
import com.belrevia.bto.toozos.service.Glasses
import com.belrevia.bto.toozos.service.SMS_APP
import com.belrevia.bto.toozos.service.contentprovider.notification.AndroidNotificationListenerService
import com.belrevia.bto.toozos.toozies.ToozieRun
import com.belrevia.bto.toozos.toozies.base.ToozieActivity
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowTelephony
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [Glasses::class], instrumentedPackages = [GLASSES_PACKAGE])
class HomeCardStackTest {

    /** WhatsApp, installed, posts a notification to the app's listener. */
    private fun postWhatsApp(run: ToozieRun) {
        shadowOf(run.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.whatsapp"
            applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp"; nonLocalizedLabel = "WhatsApp" }
        })
        shadowOf(run.app.packageManager).setApplicationIcon("com.whatsapp", BitmapDrawable(run.app.resources, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)))
        val notification = Notification.Builder(run.app, "chat").setContentTitle("Anna").setContentText("Lunch?")
            .setSmallIcon(android.R.drawable.sym_def_app_icon).build()
        Robolectric.setupService(AndroidNotificationListenerService::class.java).onNotificationPosted(
            StatusBarNotification("com.whatsapp", "com.whatsapp", 1, null, 0, 0, notification, Process.myUserHandle(), null, 0))
    }

    /** A finger taps Home's big card (its own touch listener), and the tap is confirmed. */
    private fun tapCard(home: HomeActivity) {
        val card = home.binding.toozCardView
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        card.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Opens the stack with two taps on the card and picks the stacked card titled [title]. */
    private fun pickFromStack(home: HomeActivity, title: String) {
        tapCard(home)
        tapCard(home)
        val list = home.findViewById<RecyclerView>(R.id.card_recycler)
        val item = (0 until list.childCount).map { list.getChildAt(it) }.first { viewWithText(it, title) != null }
        item.findViewById<View>(R.id.card).performClick()
        assertTrue(idleUntil { home.binding.toozCardView.currentCard?.cardTitle == title })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** What the glasses show: the image of the last frame they received. */
    private fun shown() = Glasses.received.last { it.messageType == BluetoothMessageType.FRAME.code }.payloadData

    @Test
    fun cardStackActionsReachServiceCoreAndTheGlasses() {
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(SMS_APP)
        Glasses.received.clear()
        val run = ToozieRun()
        SettingsParameters(MultiprocessPreferences.getDefaultSharedPreferences(run.app)).setAppsEnabled(true)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        run.idle()
        // two cards on the stack: the clock toozie, opened from the grid, and a notification
        clickText(home, "Clock")
        Robolectric.buildActivity(ToozieActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        run.deliverStarts()
        val frames = Glasses.frames().size
        postWhatsApp(run)
        val stack = home.binding.stackView1.cards
        assertTrue(idleUntil { stack.map { it.cardTitle } == listOf("WhatsApp", "Clock", "Home") })
        // the notification's prompt comes and goes on the glasses (3 s)
        assertTrue(idleUntil { Glasses.frames().size >= frames + 2 })
        println("stack: ${screenshot(home, "home-stack")}")

        // select: the glasses show the card; Home shows it and moves it next to the home card
        var before = shown()
        pickFromStack(home, "WhatsApp")
        assertTrue(idleUntil { !shown().contentEquals(before) })
        assertEquals(listOf("Clock", "WhatsApp", "Home"), stack.map { it.cardTitle })
        println("selected: ${screenshot(home, "home-stack-selected")}")

        // mute the app, close the card: Home and the glasses go back to the home card
        tap(home.binding.muteButton)
        assertTrue(idleUntil { viewWithText(home.binding.muteButton, home.getString(R.string.unmute)) != null })
        before = shown()
        tap(home.binding.closeButton)
        assertTrue(idleUntil { stack.none { it.cardTitle == "WhatsApp" } && !shown().contentEquals(before) })
        assertEquals("Home", home.binding.toozCardView.currentCard?.cardTitle)

        // open the clock's card
        pickFromStack(home, "Clock")
        tap(home.binding.openButton)
        assertEquals(ToozieActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // close the stack: only the home card stays, on Home and on the glasses
        before = shown()
        tapCard(home)
        tapCard(home)
        println("expanded: ${screenshot(home, "home-stack-expanded")}")
        home.binding.closeStackButton.performClick()
        assertTrue(idleUntil { stack.map { it.cardTitle } == listOf("Home") && !shown().contentEquals(before) })
        assertEquals("Home", home.binding.toozCardView.currentCard?.cardTitle)

        // a call's card comes and goes while Home is shown, and again once Home is stopped
        shadowOf(run.app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.ANSWER_PHONE_CALLS)
        SettingsParameters(MultiprocessPreferences.getDefaultSharedPreferences(run.app)).setPhoneNotificationsEnabled(true)
        val phone = shadowOf(run.app.getSystemService(TelephonyManager::class.java))
        postWhatsApp(run)
        assertTrue(idleUntil { stack.size == 2 })
        for (stopped in listOf(false, true)) {
            if (stopped) controller.pause().stop()
            phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "+491701234567")
            assertTrue(idleUntil { stack.size == 3 })
            phone.setCallState(TelephonyManager.CALL_STATE_IDLE)
            assertTrue(idleUntil { stack.size == 2 })
        }
    }
}
