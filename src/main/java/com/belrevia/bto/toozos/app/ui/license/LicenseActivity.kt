/*
 * Gates entry to the app on EULA and privacy-policy acceptance. The activity observes the view
 * model's license LiveData. Once both are accepted, it forwards to home or onboarding and
 * finishes. Until then, every emission redraws the screen for the first missing step (EULA before
 * privacy policy) and rebinds the accept button to that step's action.
 */
package com.belrevia.bto.toozos.app.ui.license

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View.GONE
import android.view.View.VISIBLE
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.preferences.OnboardingParameters
import com.belrevia.bto.toozos.app.ui.home.home.HomeActivity
import com.belrevia.bto.toozos.app.ui.onboarding.OnboardingActivity
import com.belrevia.bto.toozos.databinding.ActivityLicenseBinding
import com.belrevia.bto.toozos.extensions.showPrivacyPolicyPopup
import com.belrevia.bto.toozos.util.NotificationUtils
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

class LicenseActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var licenseViewModel: LicenseViewModel

    @Inject
    lateinit var onboardingParameters: OnboardingParameters

    /**
     * Set in onCreate before setupUi and observeLicenseViewModel, which both read it.
     */
    private lateinit var binding: ActivityLicenseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLicenseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUi()
        observeLicenseViewModel()
    }

    /**
     * Clears notifications each time the screen returns to the foreground, not only on creation.
     */
    override fun onResume() {
        super.onResume()
        NotificationUtils.clearNotifications(this)
    }

    /**
     * Has no effect until setupUi has installed the toolbar as the action bar.
     */
    private fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    private fun setupUi() {
        setSupportActionBar(binding.toolbar)
    }

    private fun observeLicenseViewModel() {
        licenseViewModel.licensePrivacyLiveData().observe(this) { licensePrivacyModel ->
            when {
                licensePrivacyModel.hasAcceptedEula && licensePrivacyModel.hasAcceptedPrivacyPolicy -> {
                    // Goes to home if onboarding was canceled or has no pages left. For example, a
                    // user who did not cancel and still has unfinished pages is sent to
                    // onboarding.
                    val activity =
                        if (onboardingParameters.userCanceledOnboarding()
                            || onboardingParameters.hasUnfinishedOnboardingPages()
                            .not()
                        ) HomeActivity::class.java else OnboardingActivity::class.java
                    startActivity(Intent(this, activity))
                    // Finishing removes this screen from the back stack, so back does not return
                    // to it.
                    finish()
                }
                else -> {
                    updateUi(licensePrivacyModel)
                    setClickListener(licensePrivacyModel)
                    // The root view is made visible only in this branch, after the content for the
                    // missing step is set.
                    with(binding.licenseRootView) { visibility = VISIBLE }
                }
            }
        }
    }

    /**
     * Shows the EULA page with its checkbox while the EULA is pending, and otherwise shows the
     * privacy explanation with the button already enabled.
     */
    private fun updateUi(licensePrivacyModel: LicensePrivacyModel) {
        when {
            licensePrivacyModel.hasAcceptedEula.not() -> {
                with(binding.eulaWebView) {
                    visibility = VISIBLE
                    loadUrl("file:///android_asset/eula.html")
                }
                setToolbarTitle(getString(R.string.eula))
                with(binding.eulaCheckBox) {
                    visibility = VISIBLE
                    // The button's enabled state, alpha and text are set only here, so they change
                    // only when the checkbox is toggled.
                    setOnCheckedChangeListener { _, isChecked ->
                        binding.acceptButton.isEnabled = isChecked
                        binding.acceptButton.alpha = getButtonAlpha(isChecked)
                        binding.acceptButton.text = getString(R.string.accept_license)
                    }
                }
                with(binding) {
                    privacyExplanationText.visibility = GONE
                    privacyExplanationTextScollView.visibility = GONE
                }
            }
            else -> {
                with(binding) {
                    eulaWebView.visibility = GONE
                    setToolbarTitle(getString(R.string.privacy_policy))
                    eulaCheckBox.visibility = GONE
                    acceptButton.isEnabled = true
                    acceptButton.alpha = getButtonAlpha(true)
                    acceptButton.text = getString(R.string.show_privacy)
                    privacyExplanationText.visibility = VISIBLE
                    privacyExplanationTextScollView.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * The listener captures the model it is given. Because setOnClickListener replaces the
     * previous listener, calling this on every emission keeps the action matched to the latest
     * state.
     */
    private fun setClickListener(licensePrivacyModel: LicensePrivacyModel) {
        binding.acceptButton.setOnClickListener {
            when {
                licensePrivacyModel.hasAcceptedEula.not() -> {
                    licenseViewModel.acceptEula()
                }
                else -> {
                    // The privacy policy is accepted only through the popup's callback, not by the
                    // button press itself.
                    showPrivacyPolicyPopup(
                        supportFragmentManager,
                        getString(R.string.accept_privacy_policy)
                    ) {
                        licenseViewModel.acceptPrivacyPolicy()
                    }
                }
            }
        }
    }

    /**
     * Returns 1.0 when enabled, otherwise the float stored in the eula_btn_disabled_alpha
     * dimension resource, with references resolved.
     */
    private fun getButtonAlpha(isEnabled: Boolean): Float {
        return when {
            isEnabled -> 1.0f
            else -> {
                val disabledValue = TypedValue()
                resources.getValue(R.dimen.eula_btn_disabled_alpha, disabledValue, true)
                disabledValue.float
            }
        }
    }

}
