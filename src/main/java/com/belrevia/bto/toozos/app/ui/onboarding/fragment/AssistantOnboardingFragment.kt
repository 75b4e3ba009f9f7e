/*
 * An onboarding page that, instead of requesting runtime permissions, sends the user to the system
 * screen for drawing over other apps when the enable button is tapped. Because this page never
 * launches the base class's permission launcher, its result callback never runs for it, so nothing
 * in this class marks the page as granted or moves onboarding forward.
 */
package com.belrevia.bto.toozos.app.ui.onboarding.fragment

import android.content.Intent
import android.provider.Settings
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.preferences.OnboardingParameters

class AssistantOnboardingFragment : BaseOnboardingFragment() {

    override val permissions: Array<String>? = null

    override val onboardingPage: OnboardingParameters.OnboardingPage = OnboardingParameters.OnboardingPage.ASSISTANT

    override val getEnableButtonClickAction: () -> Unit = { requestSystemAlertWindowPermission() }

    override val titleText: Int = R.string.onboarding_assistant_title

    override val explanationText: Int = R.string.onboarding_assistant_explanation

    override val buttonText: Int = R.string.onboarding_assistant_button_text

    override val permissionGrantedText: Int = R.string.onboarding_assistant_permission_granted

    override val icon: Int = R.drawable.ic_assistant

    private fun requestSystemAlertWindowPermission() {
        // A detached fragment has no activity, so the tap then does nothing.
        activity?.let {
            // The settings screen opens only while the overlay permission is missing; once it is
            // allowed, tapping the button has no effect.
            if (!Settings.canDrawOverlays(it)) {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                it.startActivity(intent)
            }
        }
    }

    companion object {
        fun newInstance(): AssistantOnboardingFragment {
            return AssistantOnboardingFragment()
        }
    }
}
