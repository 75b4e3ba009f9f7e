/*
 * Hands ViewModelProvider its ViewModels by finding the requested class in an injected map and
 * calling that entry's provider.
 */
package com.belrevia.bto.toozos.dagger.internals

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Creates ViewModels from the class-keyed map that ViewModelModule binds with ViewModelKey.
 */
@Singleton
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * An unregistered class makes getValue throw NoSuchElementException, and keys match only the
     * exact class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = creators.getValue(modelClass).get() as T
}
