/*
 * Opens the daily activity toozie as the launcher does, starting signed out, then signs in and
 * checks that today's recorded figures and the month chart reach the screen. ToozieActivity is
 * built from the intent the launcher started, so the test opens exactly what the launcher asked
 * for. Signing out in @After resets the global account for the next test.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity

import com.belrevia.bto.toozos.app.ui.glasssettings.saveScreenshot
import android.view.View
import android.widget.TextView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.useGlassesMock
import com.belrevia.bto.toozos.toozapps.toozie.ToozieApplicationLauncher
import com.belrevia.bto.toozos.toozies.base.ToozieActivity
import com.github.lzyzsd.circleprogress.ArcProgress
import com.github.mikephil.charting.charts.BarChart
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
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
class DailyActivityToozieTest {

    @After
    fun signOut() = GoogleSignIn.signIn(null)

    @Test
    fun signedOutAsksToSignInThenShowsTodaysActivityAndItsHistory() {
        val app = RuntimeEnvironment.getApplication() as ToozieApplication
        useGlassesMock(app)
        TodaysActivity.record(app)
        ToozieApplicationLauncher(app).launch(DailyActivityToozieApplicationInfo(), null)
        val activity = Robolectric.buildActivity(ToozieActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val noAuth = activity.findViewById<View>(R.id.layout_daily_activity_no_auth)
        waitFor("the sign-in screen") { noAuth.visibility == View.VISIBLE }

        // The account is set before the button is pressed, so the click finds a signed-in user.
        GoogleSignIn.signIn(GoogleSignInAccount("user@example.com"))
        activity.findViewById<View>(R.id.btn_daily_activity_sign_in_google).performClick()
        val steps = activity.findViewById<TextView>(R.id.txt_daily_steps)
        waitFor("today's activity") { steps.text == TodaysActivity.STEPS.toString() }
        assertEquals(View.GONE, noAuth.visibility)
        assertEquals(TodaysActivity.MINUTES.toString(), activity.findViewById<TextView>(R.id.txt_daily_minutes).text)
        // These values are expected as the screen formats them. 180.4 calories truncate to 180,
        // and 2500 m become 2.50 through %.2f in the default locale.
        assertEquals(TodaysActivity.CALORIES.toInt().toString(), activity.findViewById<TextView>(R.id.txt_daily_calories).text)
        assertEquals(String.format("%.2f", TodaysActivity.METERS / 1000.0), activity.findViewById<TextView>(R.id.txt_daily_distance).text)
        val arc = activity.findViewById<ArcProgress>(R.id.pb_daily_minutes)
        // The arc's max is the move-minutes goal of 30, and its progress is the 20 recorded
        // minutes.
        assertEquals(listOf(TodaysActivity.GOAL.toInt(), TodaysActivity.MINUTES), listOf(arc.max, arc.progress))

        // the month tab draws a bar per month, seven months back to this one
        activity.findViewById<TabLayout>(R.id.tab_layout_daily_activity_statistics).getTabAt(2)!!.select()
        val chart = activity.findViewById<BarChart>(R.id.chart_daily_activities)
        // The size check also waits for the data, because the chart fills in asynchronously. The
        // last entry is the current month, which holds the 4200 recorded steps.
        waitFor("the month chart") { chart.data?.dataSets?.single()?.entries?.size == 8 }
        assertEquals(TodaysActivity.STEPS.toFloat(), chart.data.dataSets.single().entries.last().y)
        saveScreenshot(activity, "daily-phone")
    }
}
