/*
 * Tests OnboardingActivity as reached from LicenseActivity. Which pages the pager holds depends on
 * the permissions and settings granted before start. Each page's button leads to a system
 * permission request or a settings screen. Finishing or cancelling leads to HomeActivity, with the
 * outcome stored in onboardingParameters and settingsParameters. Page changes arrive from a timer
 * thread, so waitForPage alternates sleeping and idling before it checks the pager. Grants must be
 * set before startOnboarding is called, since the pager is built when the activity is set up.
 */
package com.belrevia.bto.toozos.app.ui.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.persistance.preferences.OnboardingParameters.OnboardingPage
import com.belrevia.bto.toozos.app.ui.home.home.HomeActivity
import com.belrevia.bto.toozos.app.ui.license.LicenseActivity
import com.belrevia.bto.toozos.app.ui.license.LicensePopupDialog
import com.belrevia.bto.toozos.app.ui.license.idle
import com.belrevia.bto.toozos.app.ui.glasssettings.saveScreenshot
import com.belrevia.bto.toozos.app.useGlassesMock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OnboardingTest {
    private val app = RuntimeEnvironment.getApplication() as ToozieApplication

    /** From the start: the user accepts the EULA and the privacy policy, which opens onboarding. */
    private fun startOnboarding(): ActivityController<OnboardingActivity> {
        useGlassesMock(app)
        val license = Robolectric.buildActivity(LicenseActivity::class.java).setup().get()
        idle()
        license.findViewById<CheckBox>(R.id.eulaCheckBox).performClick()
        // The first click on acceptButton moves from the EULA to the privacy page, and the second
        // opens the privacy popup.
        license.findViewById<Button>(R.id.acceptButton).performClick()
        idle()
        license.findViewById<Button>(R.id.acceptButton).performClick()
        idle()
        (license.supportFragmentManager.findFragmentByTag(LicensePopupDialog::class.java.simpleName) as LicensePopupDialog)
            .requireView().findViewById<Button>(R.id.acceptPrivacyButton).performClick()
        idle()
        // Builds onboarding from the very intent LicenseActivity started, so any extras it set
        // reach the activity.
        return Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(license).nextStartedActivity).setup()
    }

    private fun OnboardingActivity.page(): View {
        val pager = findViewById<ViewPager2>(R.id.pager)
        // FragmentStateAdapter tags each page fragment with "f" plus its item id, which by default
        // is the position, so current item 1 resolves to tag f1.
        return supportFragmentManager.findFragmentByTag("f${pager.currentItem}")!!.requireView()
    }

    /** Page changes are posted from a Timer thread; the main looper picks them up. */
    private fun OnboardingActivity.waitForPage(index: Int) {
        val pager = findViewById<ViewPager2>(R.id.pager)
        // Up to 50 tries of 100 ms, about 5 seconds, then one more second of idling before the
        // assertion, so a page that never comes fails assertEquals instead of hanging.
        for (i in 0 until 50) {
            if (pager.currentItem == index) break
            Thread.sleep(100)
            idle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(index, pager.currentItem)
    }

    /** The user allows what the page asked for in the system's permission dialog. */
    private fun OnboardingActivity.allowRequestedPermissions() {
        val request = shadowOf(this).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Answers under the request's own code with PERMISSION_GRANTED for each permission, after
        // granting them in the shadow so later permission checks agree with the result.
        onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    /**
     * With these phone and location permissions held, onboarding opens on the notifications page,
     * as notificationsPageAsksForListenerAccessThenForSms asserts.
     */
    private fun grantPhoneAndLocation() = shadowOf(app).grantPermissions(
        Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG, Manifest.permission.ANSWER_PHONE_CALLS,
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Enables the app's listener service component through the same secure setting the system's
     * listener screen writes.
     */
    private fun enableNotificationListener() = Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
        "${app.packageName}/.service.contentprovider.notification.AndroidNotificationListenerService")

    private fun OnboardingActivity.title() = page().findViewById<TextView>(R.id.onboarding_title).text.toString()

    @Test
    fun pagesFollowInOrderSkippingGrantedOnesAndTheLastGoesHome() {
        // With location already granted, the pager holds 3 pages, against 4 when nothing is
        // granted in cancelGoesHomeAndLaterStartsSkipOnboarding.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val controller = startOnboarding()
        val activity = controller.get()
        idle()
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.pager).adapter!!.itemCount)
        assertEquals(app.getString(R.string.onboarding_phone_title), activity.title())
        saveScreenshot(activity.window.decorView, "onboarding-phone")

        // The phone page: the user allows the requested permissions in the system dialog.
        activity.page().findViewById<View>(R.id.onboarding_require_permissions_button).performClick()
        activity.allowRequestedPermissions()
        activity.waitForPage(1)

        // The notifications page is put off.
        assertEquals(app.getString(R.string.onboarding_notification_title_app), activity.title())
        activity.page().findViewById<View>(R.id.onboarding_later_button).performClick()
        activity.waitForPage(2)

        // The assistant page opens the overlay setting; the user allows it and comes back.
        assertEquals(app.getString(R.string.onboarding_assistant_title), activity.title())
        activity.page().findViewById<View>(R.id.onboarding_require_permissions_button).performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        ShadowSettings.setCanDrawOverlays(true)
        // The full stop and restart stand for the return from the overlay settings screen; idling
        // 3 seconds then lets the last page finish and start Home.
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        with(activity.onboardingParameters) {
            assertTrue(isPageFinished(OnboardingPage.PHONE))
            // Notifications stays unfinished because it was put off, and apps stays disabled to
            // match, while location counts as finished from the permission granted before start.
            assertFalse(isPageFinished(OnboardingPage.NOTIFICATIONS))
            assertTrue(isPageFinished(OnboardingPage.ASSISTANT))
            assertTrue(isPageFinished(OnboardingPage.LOCATION))
            assertFalse(userCanceledOnboarding())
        }
        with(activity.settingsParameters) {
            assertTrue(phoneNotificationsEnabled())
            assertFalse(isAppsEnabled())
            assertTrue(isAssistantEnabled())
        }
    }

    @Test
    fun cancelGoesHomeAndLaterStartsSkipOnboarding() {
        // Nothing is granted here, so all 4 pages are present.
        val activity = startOnboarding().get()
        idle()
        assertEquals(4, activity.findViewById<ViewPager2>(R.id.pager).adapter!!.itemCount)
        activity.findViewById<View>(R.id.cancel_button).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.onboardingParameters.userCanceledOnboarding())

        // A new LicenseActivity sees the stored cancel and goes straight to Home.
        val license = Robolectric.buildActivity(LicenseActivity::class.java).setup().get()
        idle()
        assertEquals(HomeActivity::class.java.name, shadowOf(license).nextStartedActivity.component?.className)
    }

    @Test
    fun notificationsPageAsksForListenerAccessThenForSms() {
        grantPhoneAndLocation()
        val controller = startOnboarding()
        val activity = controller.get()
        idle()
        assertEquals(app.getString(R.string.onboarding_notification_title_app), activity.title())
        activity.page().findViewById<View>(R.id.onboarding_require_permissions_button).performClick()
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        enableNotificationListener()
        // The lifecycle round trip lets the page see the listener access: apps turn on and the
        // same page switches to its SMS title.
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.settingsParameters.isAppsEnabled())
        assertEquals(app.getString(R.string.onboarding_notification_title_sms), activity.title())

        activity.page().findViewById<View>(R.id.onboarding_require_permissions_button).performClick()
        // The SMS step asks for RECEIVE_SMS alone.
        assertEquals(listOf(Manifest.permission.RECEIVE_SMS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        activity.allowRequestedPermissions()
        // With phone and location granted, pager index 1 is the assistant page, the one after
        // notifications.
        activity.waitForPage(1)
        assertEquals(app.getString(R.string.onboarding_assistant_title), activity.title())
        assertTrue(activity.onboardingParameters.isPageFinished(OnboardingPage.NOTIFICATIONS))
    }

    @Test
    fun permissionsHeldAtTheFirstStartFinishTheirPagesAndTurnTheirFeaturesOn() {
        grantPhoneAndLocation()
        enableNotificationListener()
        ShadowSettings.setCanDrawOverlays(true)
        // Everything is granted before start, so onboarding finishes every page and starts Home
        // without any click.
        val activity = startOnboarding().get()
        idle()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        assertFalse(activity.onboardingParameters.hasUnfinishedOnboardingPages())
        with(activity.settingsParameters) {
            assertTrue(phoneNotificationsEnabled())
            assertTrue(isAppsEnabled())
            assertTrue(isAssistantEnabled())
        }
    }
}
