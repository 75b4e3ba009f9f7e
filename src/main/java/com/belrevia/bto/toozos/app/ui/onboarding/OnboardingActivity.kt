/*
 * Runs a paged onboarding flow for phone, notification, assistant overlay and location
 * permissions, and skips any page whose permission is already held. On create, permissions that
 * are already granted mark their pages finished. On the first start they also switch on the
 * matching settings. Only the unfinished pages are then built into a ViewPager2, and if none
 * remain the user goes straight to the home screen. Each page fragment calls moveForward through
 * the navigation listener, which either advances the pager after an optional delay or, from the
 * last page, opens home. On every resume the activity rechecks overlay and notification access and
 * briefly ignores back presses.
 */
package com.belrevia.bto.toozos.app.ui.onboarding

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.belrevia.bto.toozos.app.persistance.preferences.OnboardingParameters
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.app.ui.home.home.HomeActivity
import com.belrevia.bto.toozos.app.ui.onboarding.fragment.AssistantOnboardingFragment
import com.belrevia.bto.toozos.app.ui.onboarding.fragment.BaseOnboardingFragment
import com.belrevia.bto.toozos.app.ui.onboarding.fragment.LocationOnboardingFragment
import com.belrevia.bto.toozos.app.ui.onboarding.fragment.NotificationsOnboardingFragment
import com.belrevia.bto.toozos.app.ui.onboarding.fragment.PhoneOnboardingFragment
import com.belrevia.bto.toozos.databinding.ActivityOnboardingBinding
import com.belrevia.bto.toozos.service.contentprovider.notification.call.hasPhonePermissions
import com.belrevia.bto.toozos.util.NotificationUtils
import dagger.android.support.DaggerAppCompatActivity
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class OnboardingActivity : DaggerAppCompatActivity(), BaseOnboardingFragment.OnboardingNavigationListener {

    @Inject
    lateinit var onboardingParameters: OnboardingParameters

    @Inject
    lateinit var settingsParameters: SettingsParameters

    private lateinit var binding: ActivityOnboardingBinding
    /**
     * Filled once in setupPages before setupUi builds the adapter, in pager order, so
     * currentItemIndex indexes it directly.
     */
    private var fragments = ArrayList<Fragment>()
    /**
     * Main-looper handler, so that work fired from the Timer's background thread touches the pager
     * on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The pending delayed page advance, kept so that a swipe by the user can cancel it.
     */
    private var transitionTimer: TimerTask? = null
    private var lockBackPress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)

        // Must run before setupPages, because the pages it marks finished are left out of the
        // pager.
        checkIfPermissionsAreAlreadyGranted()

        setupPages()
        setupUi()
    }

    override fun onResume() {
        super.onResume()
        checkIfAssistantOrNotificationsPermissionGranted()
        handleBackPressLock()
    }

    /**
     * With delayTransition true, the next page, or home from the last page, follows 2500 ms later;
     * otherwise it follows with no delay.
     */
    override fun moveForward(
        onboardingPage: OnboardingParameters.OnboardingPage,
        pageFinished: Boolean,
        delayTransition: Boolean
    ) {
        if (pageFinished) {
            onboardingParameters.setPageFinished(onboardingPage)
        }
        val delay = if (delayTransition) TRANSITION_DELAY else 0L

        if (currentItemIndex == fragments.lastIndex) {
            handler.postDelayed({ goToHomeActivity() }, delay)
        } else {
            // A Timer runs its task on its own thread, so the index change is posted to the main
            // handler and the timer is cancelled once it fires.
            val timer = Timer()
            val timertask = object : TimerTask() {
                override fun run() {
                    handler.post { currentItemIndex++ }
                    timer.cancel()
                }

                // Cancelling the task also cancels its Timer, so a cancelled transition does not
                // leave the timer thread running.
                override fun cancel(): Boolean {
                    timer.cancel()
                    return super.cancel()
                }
            }
            timer.also {
                it.schedule(timertask, delay)
            }
            transitionTimer = timertask
        }
    }

    /**
     * Back steps to the previous page and only leaves the activity from the first page; it does
     * nothing while the lock is set.
     */
    override fun onBackPressed() {
        if (!lockBackPress) {
            if (currentItemIndex == 0) {
                super.onBackPressed()
            } else {
                currentItemIndex--
            }
        }
    }

    // Ignores back presses for a short moment after the activity is resumed
    private fun handleBackPressLock() {
        lockBackPress = true
        handler.postDelayed({ lockBackPress = false }, 1000L)
    }

    /**
     * isFirstOnboardingStart is read before setOnboardingStarted at the end, so the matching
     * settings are enabled only on the first run; location has no setting to enable.
     */
    private fun checkIfPermissionsAreAlreadyGranted() {
        if (Settings.canDrawOverlays(this)) {
            onboardingParameters.setPageFinished(OnboardingParameters.OnboardingPage.ASSISTANT)
            if (onboardingParameters.isFirstOnboardingStart) {
                settingsParameters.setAssistantEnabled(true)
            }
        }
        if (NotificationUtils.isNotificationServiceEnabled(this)) {
            onboardingParameters.setPageFinished(OnboardingParameters.OnboardingPage.NOTIFICATIONS)
            if (onboardingParameters.isFirstOnboardingStart) {
                settingsParameters.setAppsEnabled(true)
            }
        }
        if (hasPhonePermissions(this)) {
            onboardingParameters.setPageFinished(OnboardingParameters.OnboardingPage.PHONE)
            if (onboardingParameters.isFirstOnboardingStart) {
                settingsParameters.setPhoneNotificationsEnabled(true)
            }
        }
        if (hasLocationPermissions(this)) {
            onboardingParameters.setPageFinished(OnboardingParameters.OnboardingPage.LOCATION)
        }
        onboardingParameters.setOnboardingStarted()
    }

    private fun setupUi() {
        setContentView(binding.root)
        binding.pager.adapter = OnboardingPagesAdapter(this)
        // The tab indicator is attached only when there are at least two pages.
        if (fragments.size > 1) {
            TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ -> }.attach()
        }

        binding.cancelButton.setOnClickListener {
            // The cancellation is recorded before leaving, so the stored state knows the user
            // skipped onboarding.
            onboardingParameters.setUserCanceledOnboarding()
            goToHomeActivity()
        }

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Any drag or settle of the pager cancels a pending automatic advance, so that a
                // manual swipe is not followed by an extra jump.
                if (state != ViewPager2.SCROLL_STATE_IDLE) {
                    transitionTimer?.cancel()
                    transitionTimer = null
                }
            }
        })
    }

    private fun setupPages() {
        // Page order is phone, notifications, assistant, location, minus the finished ones; for
        // example, with only notifications finished the pager holds three pages.
        if (!onboardingParameters.isPageFinished(OnboardingParameters.OnboardingPage.PHONE)) {
            fragments.add(PhoneOnboardingFragment.newInstance().apply { onboardingNavigationListener = this@OnboardingActivity })
        }
        if (!onboardingParameters.isPageFinished(OnboardingParameters.OnboardingPage.NOTIFICATIONS)) {
            fragments.add(NotificationsOnboardingFragment.newInstance().apply { onboardingNavigationListener = this@OnboardingActivity })
        }
        if (!onboardingParameters.isPageFinished(OnboardingParameters.OnboardingPage.ASSISTANT)) {
            fragments.add(AssistantOnboardingFragment.newInstance().apply { onboardingNavigationListener = this@OnboardingActivity })
        }
        if (!onboardingParameters.isPageFinished(OnboardingParameters.OnboardingPage.LOCATION)) {
            fragments.add(LocationOnboardingFragment.newInstance().apply { onboardingNavigationListener = this@OnboardingActivity })
        }

        // setupUi still runs after this, with an empty adapter.
        if (fragments.isEmpty()) {
            goToHomeActivity()
        }
    }

    /**
     * Assistant page: once overlay access is present, the setting is enabled, the page shows
     * granted, and the pager advances after the delay. Notifications page: the apps setting is
     * enabled, but the page shows granted only if RECEIVE_SMS is also held; otherwise only the
     * fragment's flag is set, and there is no advance from here.
     */
    private fun checkIfAssistantOrNotificationsPermissionGranted() {
        val onboardingType = currentOnboardingType
        if (onboardingType != null) {
            if (onboardingType == OnboardingParameters.OnboardingPage.ASSISTANT && Settings.canDrawOverlays(this)) {
                settingsParameters.setAssistantEnabled(true)
                currentFragment?.setUiToPermissionGranted()
                moveForward(onboardingType, pageFinished = true, delayTransition = true)
            }
            if (onboardingType == OnboardingParameters.OnboardingPage.NOTIFICATIONS && NotificationUtils.isNotificationServiceEnabled(this)) {
                settingsParameters.setAppsEnabled(true)
                if (hasSMSPermission(this)) {
                    currentFragment?.setUiToPermissionGranted()
                } else {
                    (currentFragment as? NotificationsOnboardingFragment)?.notificationPermissionGranted = true
                }
            }
        }
    }

    /**
     * Both fine and coarse location must be granted.
     */
    private fun hasLocationPermissions(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Only RECEIVE_SMS is checked.
     */
    private fun hasSMSPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECEIVE_SMS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * finish() removes onboarding from the back stack, so back from home does not return here.
     */
    private fun goToHomeActivity() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    /**
     * Null when there are no pages; the cast relies on every page extending
     * BaseOnboardingFragment.
     */
    private val currentFragment: BaseOnboardingFragment?
        get() = if (fragments.isNotEmpty()) fragments[currentItemIndex] as BaseOnboardingFragment else null

    /**
     * Reads and writes go straight to the pager; the setter smooth-scrolls, so ++ and -- animate
     * one page.
     */
    private var currentItemIndex: Int
        get() = binding.pager.currentItem
        set(position) = binding.pager.setCurrentItem(position, true)

    private val currentOnboardingType: OnboardingParameters.OnboardingPage?
        get() = currentFragment?.onboardingPage

    private inner class OnboardingPagesAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(activity) {

        /**
         * Serves the prebuilt instances from fragments instead of creating new ones per position.
         */
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    companion object {
        private const val TRANSITION_DELAY = 2500L
    }
}
