/*
 * Gives bottom sheet dialog fragments dagger-android injection: each instance injects itself on
 * attach and hands the injected DispatchingAndroidInjector to its child fragments through
 * supportFragmentInjector.
 */
package com.belrevia.bto.toozos.dagger

import android.content.Context

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

/**
 * Base DialogFragment, which allows its child fragment to receive injections.
 */
abstract class DaggerBottomSheetDialogFragment : BottomSheetDialogFragment(), HasSupportFragmentInjector {
    @Inject
    internal lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector(): AndroidInjector<Fragment>? {
        return childFragmentInjector
    }

    @Suppress("UsePropertyAccessSyntax")
    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that childFragmentInjector and every other
        // @Inject field are set before superclass or child fragment code can reach them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
