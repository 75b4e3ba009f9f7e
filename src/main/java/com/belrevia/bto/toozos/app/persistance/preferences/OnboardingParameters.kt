package com.belrevia.bto.toozos.app.persistance.preferences

import com.belrevia.bto.toozos.util.MultiprocessPreferences

import javax.inject.Inject

/**
 * Which onboarding pages the user has finished, and whether onboarding was started or canceled.
 * Every flag reads as false until it is set.
 */
class OnboardingParameters @Inject constructor(private val prefs: MultiprocessPreferences.MultiprocessSharedPreferences) {

    enum class OnboardingPage {
        PHONE,
        NOTIFICATIONS,
        ASSISTANT,
        LOCATION
    }

    fun setPageFinished(page: OnboardingPage) {
        prefs.edit().putBoolean(getPageFinishedKey(page), true).apply()
    }

    fun isPageFinished(page: OnboardingPage): Boolean {
        return prefs.getBoolean(getPageFinishedKey(page), false)
    }

    fun hasUnfinishedOnboardingPages(): Boolean {
        return OnboardingPage.values().any { !isPageFinished(it) }
    }

    /**
     * True until setOnboardingStarted has been called once.
     */
    val isFirstOnboardingStart: Boolean
        get() = !prefs.getBoolean(ONBOARDING_STARTED, false)

    fun setOnboardingStarted() {
        prefs.edit().putBoolean(ONBOARDING_STARTED, true).apply()
    }

    fun setUserCanceledOnboarding() {
        prefs.edit().putBoolean(ONBOARDING_CANCELED, true).apply()
    }

    fun userCanceledOnboarding(): Boolean {
        return prefs.getBoolean(ONBOARDING_CANCELED, false)
    }

    /**
     * For example, PHONE gives the key "onboarding_page_finished_PHONE".
     */
    private fun getPageFinishedKey(page: OnboardingPage) = "${ONBOARDING_PAGE_FINISHED_PREFIX}${page.name}"

    companion object {
        private const val ONBOARDING_PAGE_FINISHED_PREFIX = "onboarding_page_finished_"
        private const val ONBOARDING_STARTED = "onboarding_started"
        private const val ONBOARDING_CANCELED = "onboarding_canceled"
    }
}
