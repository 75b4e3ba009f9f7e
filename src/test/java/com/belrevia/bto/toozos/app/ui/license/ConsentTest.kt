/*
 * Walks LicenseActivity from the EULA page to the privacy page, takes it through a stop and
 * restart, and accepts the privacy popup. It then checks that exactly one OnboardingActivity start
 * follows. A second LicenseActivity built afterwards reads the stored acceptance and forwards to
 * onboarding at once.
 */
package com.belrevia.bto.toozos.app.ui.license

import android.os.Looper
import com.belrevia.bto.toozos.app.ui.glasssettings.saveScreenshot
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.ui.onboarding.OnboardingActivity
import com.belrevia.bto.toozos.app.useGlassesMock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Runs the main looper's due tasks; OnboardingTest imports this helper too.
 */
internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ConsentTest {
    @Test
    fun eulaThenPrivacyPopupStartOnboardingOnceAndTheScreenIsNotShownAgain() {
        val app = RuntimeEnvironment.getApplication() as ToozieApplication
        useGlassesMock(app)
        // The controller is kept so the lifecycle can be driven again further down.
        val controller = Robolectric.buildActivity(LicenseActivity::class.java).setup()
        val activity = controller.get()
        idle()
        val accept = activity.findViewById<Button>(R.id.acceptButton)
        val checkBox = activity.findViewById<CheckBox>(R.id.eulaCheckBox)
        assertEquals(app.getString(R.string.eula), activity.supportActionBar?.title)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.eulaWebView).visibility)
        // Accept stays disabled until the EULA checkbox is ticked.
        assertFalse(accept.isEnabled)
        saveScreenshot(activity.window.decorView, "license-eula")

        checkBox.performClick()
        assertTrue(accept.isEnabled)
        accept.performClick()
        idle()
        assertEquals(app.getString(R.string.privacy_policy), activity.supportActionBar?.title)
        assertEquals(app.getString(R.string.show_privacy), accept.text)
        assertEquals(View.GONE, checkBox.visibility)
        saveScreenshot(activity.window.decorView, "license-privacy")

        // Leaving and coming back to the screen must not make one acceptance start two screens.
        controller.pause().stop().restart().start().resume()
        // On the privacy page the same button opens LicensePopupDialog instead of starting an
        // activity, which the null check on nextStartedActivity below confirms.
        accept.performClick()
        idle()
        val popup = activity.supportFragmentManager
            .findFragmentByTag(LicensePopupDialog::class.java.simpleName) as LicensePopupDialog
        saveScreenshot(popup.dialog!!.window!!.decorView, "license-privacy-popup")
        assertNull(shadowOf(activity).nextStartedActivity)
        popup.requireView().findViewById<Button>(R.id.acceptPrivacyButton).performClick()
        idle()

        // nextStartedActivity removes what it returns, so the null on the next line proves that
        // the one acceptance produced a single start, even after the stop and restart above.
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)

        // The acceptance stored by the first instance carries over to this new one, so it forwards
        // to onboarding and finishes on its own.
        val again = Robolectric.buildActivity(LicenseActivity::class.java).setup().get()
        idle()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
        assertTrue(again.isFinishing)
    }
}
