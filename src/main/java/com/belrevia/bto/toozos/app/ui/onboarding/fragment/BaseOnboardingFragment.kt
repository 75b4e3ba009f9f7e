/*
 * Shared base for the onboarding pages: each subclass supplies the texts, icon, permissions, page
 * id and enable-button action, and this class inflates one common layout, wires the buttons and
 * reacts to permission results. The permission launcher is registered in onCreate, the binding is
 * inflated in onCreateView, and onViewCreated fills it through setupUi. A subclass's button action
 * usually launches activityResultLauncher with its permissions. When every requested permission
 * comes back granted, the page animates into its granted state and tells the listener to move
 * forward. The "later" button moves forward without finishing the page.
 */
package com.belrevia.bto.toozos.app.ui.onboarding.fragment

import android.animation.Animator
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.preferences.OnboardingParameters
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.databinding.FragmentOnboardingBinding
import com.belrevia.bto.toozos.util.getFadeInAnimator
import com.belrevia.bto.toozos.util.getFadeOutAnimator
import dagger.android.support.DaggerFragment
import javax.inject.Inject

abstract class BaseOnboardingFragment : DaggerFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through binding?.let,
     * so late calls, such as from animations, do nothing once the view is gone.
     */
    protected var binding: FragmentOnboardingBinding? = null

    protected var activityResultLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Assigned by the host; while it is null, both the "later" tap and the grant path skip
     * navigation silently.
     */
    var onboardingNavigationListener: OnboardingNavigationListener? = null

    @Inject
    lateinit var settingsParameters: SettingsParameters

    abstract val permissions: Array<String>?

    abstract val onboardingPage: OnboardingParameters.OnboardingPage

    abstract val getEnableButtonClickAction: () -> Unit

    abstract val titleText: Int

    abstract val explanationText: Int

    abstract val permissionGrantedText: Int

    abstract val buttonText: Int

    abstract val icon: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // registerForActivityResult must be called before the fragment is started, and onCreate
        // meets that rule.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { requestPermissionResult ->
                val deniedPermissions = requestPermissionResult.filterValues { it.not() }
                // A single denial leaves the page unchanged, with no message and no navigation, so
                // the user can tap again or choose later.
                if (deniedPermissions.isEmpty()) {
                    // Only the PHONE page also switches on the phone notification setting as a
                    // side effect of the grant.
                    if (onboardingPage == OnboardingParameters.OnboardingPage.PHONE) {
                        settingsParameters.setPhoneNotificationsEnabled(true)
                    }
                    setUiToPermissionGranted()
                    // The grant path passes true for both flags, while the "later" button passes
                    // false for both.
                    onboardingNavigationListener?.moveForward(onboardingPage, true, true)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUi()
    }

    /**
     * The abstract properties are read again on every call, so subclasses that back them with
     * getters show new content when this is called again with fadeIn set.
     */
    protected fun setupUi(fadeIn: Boolean = false) {
        binding?.let {
            it.onboardingTitle.setText(titleText)
            it.onboardingIcon.setImageResource(icon)
            // The tint is reset to blackish on every setup because the granted state switches the
            // same icon to green.
            it.onboardingIcon.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.blackish))
            it.onboardingExplanationText.setText(explanationText)
            it.onboardingButtonText.setText(buttonText)

            it.onboardingRequirePermissionsButton.setOnClickListener {
                getEnableButtonClickAction()
            }
            it.onboardingLaterButton.setOnClickListener {
                onboardingNavigationListener?.moveForward(onboardingPage, false, false)
            }
            it.onboardingLaterButton.setText(R.string.later)

            if (fadeIn) {
                // Only the title, icon, explanation and enable button fade in; the "later" button
                // is left as it is.
                getFadeInAnimator(arrayOf<View>(
                    it.onboardingTitle,
                    it.onboardingIcon,
                    it.onboardingExplanationText,
                    it.onboardingRequirePermissionsButton
                )).forEach { it.start() }
            }
        }
    }

    /**
     * Hides both buttons, fades out the icon and explanation, then swaps in the success text and a
     * green check icon and fades them back in.
     */
    fun setUiToPermissionGranted() {
        binding?.let {
            it.onboardingLaterButton.visibility = View.GONE
            it.onboardingRequirePermissionsButton.visibility = View.GONE
            val animators = getFadeOutAnimator(arrayOf<View>(
                it.onboardingIcon,
                it.onboardingExplanationText
            ))

            // The listener goes on the first animator only, so the content swap and the fade-in
            // happen once rather than once per view.
            animators.forEachIndexed { index, animator ->
                if (index == 0) {
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {}

                        override fun onAnimationEnd(p0: Animator) {
                            // The fragment may be detached by the time the fade ends, and
                            // getString and requireContext would then throw.
                            if (!isAdded) return
                            it.onboardingExplanationText.text = getString(permissionGrantedText)
                            it.onboardingIcon.setImageResource(R.drawable.ic_check)
                            it.onboardingIcon.imageTintList =
                                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.green))
                            getFadeInAnimator(arrayOf<View>(
                                it.onboardingIcon,
                                it.onboardingExplanationText
                            )).forEach { it.start() }
                        }

                        override fun onAnimationCancel(p0: Animator) {}

                        override fun onAnimationRepeat(p0: Animator) {}
                    })
                }
                animator.start()
            }
        }
    }

    /**
     * Implemented by the host to advance onboarding past the given page.
     */
    interface OnboardingNavigationListener {
        fun moveForward(onboardingPage: OnboardingParameters.OnboardingPage, pageFinished: Boolean, delayTransition: Boolean)
    }
}
