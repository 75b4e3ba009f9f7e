/*
 * A two-step notifications page. In the first step, the enable button opens the
 * notification-listener settings. Once notificationPermissionGranted is set to true, the page
 * fades out and rebuilds itself as the SMS step, whose button requests RECEIVE_SMS through the
 * base class launcher. The title, explanation, button text and icon are getters that switch on
 * that flag, so the setupUi(true) call made after the fade picks up the SMS content. Nothing in
 * this class sets the flag itself, so moving to the second step depends on a caller assigning it.
 */
package com.belrevia.bto.toozos.app.ui.onboarding.fragment

import android.Manifest
import android.animation.Animator
import android.content.Intent
import android.view.View
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.preferences.OnboardingParameters
import com.belrevia.bto.toozos.util.getFadeOutAnimator

class NotificationsOnboardingFragment : BaseOnboardingFragment() {

    override val permissions: Array<String>
        get() = arrayOf(
            Manifest.permission.RECEIVE_SMS
        )

    override val onboardingPage: OnboardingParameters.OnboardingPage = OnboardingParameters.OnboardingPage.NOTIFICATIONS

    override val getEnableButtonClickAction: () -> Unit = {
        if (notificationPermissionGranted.not()) {
            // This settings screen returns no result to the fragment, so coming back from it
            // changes nothing here.
            activity?.startActivity(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
        } else {
            // This branch is reached only after the flag is true, which makes the SMS grant the
            // step that finishes the page.
            activityResultLauncher?.launch(permissions)
        }
    }

    override val titleText: Int
        get() = if (notificationPermissionGranted.not()) R.string.onboarding_notification_title_app else R.string.onboarding_notification_title_sms

    override val explanationText: Int
        get() = if (notificationPermissionGranted.not()) R.string.onboarding_notification_explanation else R.string.onboarding_notification_sms_explanation

    /**
     * Used for both steps, since the granted state is reached only after the SMS request.
     */
    override val permissionGrantedText: Int = R.string.onboarding_notification_success

    override val buttonText: Int
        get() = if (notificationPermissionGranted.not()) R.string.onboarding_notification_button_text else R.string.onboarding_notification_sms_button_text

    override val icon: Int
        get() = if (notificationPermissionGranted.not()) R.drawable.ic_notification else R.drawable.ic_sms_notifications

    // Setting this switches the page content to the SMS step via a fade out/in
    var notificationPermissionGranted = false
        set(value) {
            // Every assignment runs the fade, including assigning the same value again or false.
            field = value
            fadeLayoutOut()
        }

    /**
     * With no view, nothing animates; the next onViewCreated calls setupUi, which reads the
     * getters and so already shows the step that matches the flag.
     */
    private fun fadeLayoutOut() {
        binding?.let {
            // The same four views that setupUi fades back in are faded out here, with 500 passed
            // for the fade.
            val animators = getFadeOutAnimator(arrayOf<View>(
                it.onboardingTitle,
                it.onboardingIcon,
                it.onboardingExplanationText,
                it.onboardingRequirePermissionsButton
            ), 500)

            animators.forEachIndexed { index, animator ->
                if (index == 0) {
                    // The listener goes on the first animator only, so the page is rebuilt once
                    // rather than once per view.
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {}

                        override fun onAnimationEnd(p0: Animator) {
                            // This rebuilds the texts, icon and click listeners from the flag's
                            // current value and fades the views back in.
                            setupUi(true)
                        }

                        override fun onAnimationCancel(p0: Animator) {}

                        override fun onAnimationRepeat(p0: Animator) {}
                    })
                }
                animator.start()
            }
        }
    }

    companion object {
        fun newInstance(): NotificationsOnboardingFragment {
            return NotificationsOnboardingFragment()
        }
    }
}
