/*
 * Shows the failure step of pairing. Its retry button drives the activity-scoped PairingViewModel,
 * fetched in onCreateView through the injected factory.
 */
package com.belrevia.bto.toozos.app.ui.pairing.pairingStateFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.belrevia.bto.toozos.app.ui.pairing.PairingViewModel
import com.belrevia.bto.toozos.dagger.internals.ViewModelFactory
import com.belrevia.bto.toozos.databinding.FragmentPairingFailBinding
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Pairing state FAIL: Try again connects once more to the device chosen before.
 */
class PairingFailFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPairingFailBinding.inflate(inflater, container, false)
        // Scoped to requireActivity(), so the retry acts on the same view model state as the rest
        // of the pairing screens. Calling it before the fragment is attached throws
        // IllegalStateException.
        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PairingViewModel::class.java)
        // Each tap calls both methods, tryToConnectToDevice first and then initiateConnection.
        // Nothing here blocks repeated taps from repeating both calls.
        binding.btnRetry.setOnClickListener {
            viewModel.tryToConnectToDevice()
            viewModel.initiateConnection()
        }
        return binding.root
    }
}
