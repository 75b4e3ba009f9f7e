/*
 * Tracks whether the EULA and the privacy policy were accepted by storing integer markers in
 * multiprocess preferences. Both flags are exposed together as one LiveData model. Each accept
 * call writes its marker and then republishes a fresh model, and construction publishes the stored
 * state.
 */
package com.belrevia.bto.toozos.app.ui.license

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrevia.bto.toozos.util.MultiprocessPreferences

class LicenseViewModel(private val prefs: MultiprocessPreferences.MultiprocessSharedPreferences) : ViewModel() {
    private val acceptedPrivacyPolicyPrefsKey = "acceptedPrivacyPolicyPrefsKey"
    private val acceptedEulaPrefsKey = "acceptedEulaPrefsKey"

    private val _licensePrivacyLiveData = MutableLiveData<LicensePrivacyModel>()
    fun licensePrivacyLiveData() = _licensePrivacyLiveData as LiveData<LicensePrivacyModel>

    init {
        postCurrentValues()
    }

    fun acceptEula() {
        val editor = prefs.edit()
        editor.putInt(acceptedEulaPrefsKey, 2)
        editor.apply()
        postCurrentValues()
    }

    fun acceptPrivacyPolicy() {
        val editor = prefs.edit()
        editor.putInt(acceptedPrivacyPolicyPrefsKey, 1)
        editor.apply()
        postCurrentValues()
    }

    /**
     * The EULA counts as accepted only at 2 or more, so a stored 1 reads as false. The privacy
     * policy needs only 1.
     */
    private fun hasAcceptedEula() = prefs.getInt(acceptedEulaPrefsKey, 0) >= 2
    private fun hasAcceptedPrivacyPolicy() = prefs.getInt(acceptedPrivacyPolicyPrefsKey, 0) >= 1

    /**
     * postValue hands the value to the main thread later, so several quick posts may reach
     * observers only as the last one.
     */
    private fun postCurrentValues() {
        _licensePrivacyLiveData.postValue(
            LicensePrivacyModel(
                hasAcceptedPrivacyPolicy = hasAcceptedPrivacyPolicy(),
                hasAcceptedEula = hasAcceptedEula()
            )
        )
    }
}
