/*
 * Supplies the phone step of onboarding to BaseOnboardingFragment: which permissions to request,
 * the page key, and the string and drawable resources to show. Its button action launches the
 * permission request with the same array that the permissions getter returns.
 */
package com.belrevia.bto.toozos.app.ui.onboarding.fragment

import android.Manifest
import android.os.Build
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.preferences.OnboardingParameters

class PhoneOnboardingFragment : BaseOnboardingFragment() {

    companion object {
        fun newInstance() = PhoneOnboardingFragment()
    }

    /**
     * ANSWER_PHONE_CALLS is requested only on API 26 (O) and later, and older devices get the
     * other three permissions. Because this is a getter, the array is built anew on every read.
     */
    override val permissions: Array<String>
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) arrayOf(
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.ANSWER_PHONE_CALLS,
                Manifest.permission.READ_PHONE_STATE
            ) else arrayOf(
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_PHONE_STATE
            )
    override val onboardingPage: OnboardingParameters.OnboardingPage
        get() = OnboardingParameters.OnboardingPage.PHONE
    /**
     * The launcher is nullable, so a tap made before it is set does nothing.
     */
    override val getEnableButtonClickAction: () -> Unit
        get() = { activityResultLauncher?.launch(permissions) }
    override val buttonText: Int
        get() = R.string.onboarding_phone_button_text

    override val explanationText: Int
        get() = R.string.onboarding_phone_explanation
    override val icon: Int
        get() = R.drawable.ic_phone_call_onboarding
    override val permissionGrantedText: Int
        get() = R.string.onboarding_phone_success
    override val titleText: Int
        get() = R.string.onboarding_phone_title
}
