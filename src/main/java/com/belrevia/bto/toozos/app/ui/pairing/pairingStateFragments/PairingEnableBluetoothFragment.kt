/*
 * Shows the enable-Bluetooth step of pairing and connects its one button to the PairingViewModel
 * owned by the host activity. That view model is fetched in onCreateView through the injected
 * factory.
 */
package com.belrevia.bto.toozos.app.ui.pairing.pairingStateFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.belrevia.bto.toozos.app.ui.pairing.PairingViewModel
import com.belrevia.bto.toozos.dagger.internals.ViewModelFactory
import com.belrevia.bto.toozos.databinding.FragmentPairingEnableBluetoothBinding
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Pairing state ENABLE_BLUETOOTH: its button switches Bluetooth on and then connects.
 */
class PairingEnableBluetoothFragment : DaggerFragment() {

    /**
     * Dagger sets this before onCreateView runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPairingEnableBluetoothBinding.inflate(inflater, container, false)
        // Scoped to the activity, not the fragment, so this screen and the other pairing fragments
        // work on the same PairingViewModel instance.
        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PairingViewModel::class.java)
        binding.buttonEnable.setOnClickListener { viewModel.enableBluetooth() }
        return binding.root
    }
}
