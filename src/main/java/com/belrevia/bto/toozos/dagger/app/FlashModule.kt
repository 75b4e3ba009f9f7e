package com.belrevia.bto.toozos.dagger.app

import com.belrevia.bto.toozos.app.ui.flash.FlashActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

//This module is used to create component for the FlashActivity
@Module
abstract class FlashModule {
    /**
     * Generates the subcomponent that injects FlashActivity; the activity still has to request
     * injection.
     */
    @ContributesAndroidInjector
    abstract fun contributeFlashActivity(): FlashActivity
}
