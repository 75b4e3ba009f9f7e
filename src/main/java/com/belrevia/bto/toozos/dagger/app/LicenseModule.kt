/*
 * Provides one LicenseViewModel built on the shared multiprocess preferences; being @Singleton,
 * that same instance reaches every injection site.
 */
package com.belrevia.bto.toozos.dagger.app

import com.belrevia.bto.toozos.app.ui.license.LicenseViewModel
import com.belrevia.bto.toozos.util.MultiprocessPreferences.MultiprocessSharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class LicenseModule {
    @Provides
    @Singleton
    fun provideLicenseViewModel(prefs: MultiprocessSharedPreferences): LicenseViewModel {
        return LicenseViewModel(prefs)
    }
}
