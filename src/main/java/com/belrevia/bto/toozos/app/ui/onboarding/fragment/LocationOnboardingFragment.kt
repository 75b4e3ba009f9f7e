/*
 * An onboarding page whose enable button asks for fine and coarse location together through the
 * base class launcher. The base callback finishes the page only when both come back granted.
 */
package com.belrevia.bto.toozos.app.ui.onboarding.fragment

import android.Manifest
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.preferences.OnboardingParameters

class LocationOnboardingFragment : BaseOnboardingFragment() {

    /**
     * The getter builds a new array on every access, including each launch.
     */
    override val permissions: Array<String>
        get() = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

    override val onboardingPage: OnboardingParameters.OnboardingPage = OnboardingParameters.OnboardingPage.LOCATION

    /**
     * The launcher is null until onCreate has run; before that, the tap does nothing.
     */
    override val getEnableButtonClickAction: () -> Unit = { activityResultLauncher?.launch(permissions) }

    override val titleText: Int = R.string.onboarding_location_title

    override val explanationText: Int = R.string.onboarding_location_explanation

    override val buttonText: Int = R.string.onboarding_location_button_text

    override val permissionGrantedText: Int = R.string.onboarding_location_permission_granted

    override val icon: Int = R.drawable.ic_location_onboarding

    companion object {
        fun newInstance(): LocationOnboardingFragment {
            return LocationOnboardingFragment()
        }
    }
}
