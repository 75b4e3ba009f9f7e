/*
 * Binds ViewModelProvider.Factory to ViewModelFactory and contributes ViewModels into a multibound
 * map keyed by their class.
 */
package com.belrevia.bto.toozos.dagger.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.belrevia.bto.toozos.app.ui.flash.FlashViewModel
import com.belrevia.bto.toozos.app.ui.pairing.PairingViewModel
import com.belrevia.bto.toozos.dagger.internals.ViewModelFactory
import com.belrevia.bto.toozos.dagger.internals.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class ViewModelModule {

    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(PairingViewModel::class)
    internal abstract fun bindPairingViewModel(viewModel: PairingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FlashViewModel::class)
    internal abstract fun bindFlashViewModel(flashViewModel: FlashViewModel): ViewModel
}
