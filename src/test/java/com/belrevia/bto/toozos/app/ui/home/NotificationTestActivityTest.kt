/*
 * Drives NotificationTestActivity end to end against the glasses from useGlassesMock. One labelled
 * package with an icon is installed, and the screen's list must hold it. Its trigger button must
 * then put a card titled with that label on the glasses, and the morning summary button must start
 * DailyActivityService. The card collection is taken from connectGlasses before the activity is
 * built. Today's activity and the Fit sign-in are set up before the summary button is pressed.
 */
package com.belrevia.bto.toozos.app.ui.home

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.content.pm.PackageInfo
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.useGlassesMock
import com.belrevia.bto.toozos.commands.toozies.ShowDailyActivitySummaryCommand
import com.belrevia.bto.toozos.toozies.dailyActivity.TodaysActivity
import com.belrevia.bto.toozos.toozies.dailyActivity.connectGlasses
import com.belrevia.bto.toozos.toozies.dailyActivity.newProcessWorkManager
import com.belrevia.bto.toozos.app.ui.glasssettings.saveScreenshot
import com.belrevia.bto.toozos.toozies.dailyActivity.service.DailyActivityService
import com.belrevia.bto.toozos.toozies.dailyActivity.signInWithFitGranted
import com.belrevia.bto.toozos.toozies.dailyActivity.waitFor
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class NotificationTestActivityTest {

    /**
     * Runs after the test whether it passed or failed, calling GoogleSignIn.signIn with null after
     * signInWithFitGranted has been used.
     */
    @After
    fun signOut() = GoogleSignIn.signIn(null)

    @Test
    fun listsInstalledAppsSendsATestNotificationCardAndStartsTheSummaryJob() {
        val app = RuntimeEnvironment.getApplication() as ToozieApplication
        useGlassesMock(app)
        // The nonLocalizedLabel set here is the title the card on the glasses must carry later.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.whatsapp"
            applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp"; nonLocalizedLabel = "WhatsApp" }
        })
        shadowOf(app.packageManager).setApplicationIcon("com.whatsapp", BitmapDrawable(app.resources, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)))
        newProcessWorkManager()
        val cards = connectGlasses(app).cards
        val activity = Robolectric.buildActivity(NotificationTestActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        // One row, matching the single package installed above.
        assertEquals(1, recycler.adapter!!.itemCount)
        saveScreenshot(activity, "notification-test")

        recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.trigger).performClick()
        waitFor("the notification card on the glasses") { cards.any { it.cardTitle == "WhatsApp" } }

        TodaysActivity.record(app)
        signInWithFitGranted()
        activity.findViewById<Button>(R.id.btn_test_daily_activity_morning_summary).performClick()
        // nextStartedService hands out each started service once, so generateSequence drains the
        // queue until it returns null, and any stops at the first DailyActivityService intent.
        // Intents for other services that are read on one poll are no longer there on the next.
        waitFor("the summary command") {
            generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == DailyActivityService::class.java.name }
        }
    }
}
