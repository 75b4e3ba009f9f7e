/*
 * Checks onboarding flags that OnboardingParameters keeps in the multiprocess default shared
 * preferences of the Robolectric application. Page state is read back per OnboardingPage, and the
 * started and canceled flags change only through their setters.
 */
package com.belrevia.bto.toozos.app.persistance.preferences

import com.belrevia.bto.toozos.app.persistance.preferences.OnboardingParameters.OnboardingPage
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OnboardingParametersTest {

    private fun newParameters() =
        OnboardingParameters(MultiprocessPreferences.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))

    @Test
    fun onboardingIsUnfinishedUntilEveryPageIsFinished() {
        val parameters = newParameters()
        // Before any page is marked, unfinished pages are reported.
        assertTrue(parameters.hasUnfinishedOnboardingPages())

        parameters.setPageFinished(OnboardingPage.PHONE)
        parameters.setPageFinished(OnboardingPage.NOTIFICATIONS)
        parameters.setPageFinished(OnboardingPage.LOCATION)
        assertTrue(parameters.isPageFinished(OnboardingPage.PHONE))
        assertFalse(parameters.isPageFinished(OnboardingPage.ASSISTANT))
        // With ASSISTANT still open, unfinished pages are still reported; marking it finished is
        // what clears this.
        assertTrue(parameters.hasUnfinishedOnboardingPages())

        parameters.setPageFinished(OnboardingPage.ASSISTANT)
        assertFalse(parameters.hasUnfinishedOnboardingPages())
    }

    @Test
    fun startedAndCanceledFlagsAreSetOnlyWhenCalled() {
        val parameters = newParameters()
        // Defaults: a first start, and no cancel recorded.
        assertTrue(parameters.isFirstOnboardingStart)
        assertFalse(parameters.userCanceledOnboarding())

        parameters.setOnboardingStarted()
        parameters.setUserCanceledOnboarding()
        assertFalse(parameters.isFirstOnboardingStart)
        assertTrue(parameters.userCanceledOnboarding())
    }
}
