/*
 * Shows a pairing-in-progress layout with no listeners and nothing observed, so any change of
 * state comes from outside this fragment.
 */
package com.belrevia.bto.toozos.app.ui.pairing.pairingStateFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belrevia.bto.toozos.dagger.internals.ViewModelFactory
import com.belrevia.bto.toozos.databinding.FragmentPairingFinalizationBinding
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Pairing state FINALIZATION: shown while the connection to the chosen device is being made.
 */
class PairingFinalizationFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Inflates with attachToRoot false, because the fragment manager adds the returned root to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPairingFinalizationBinding.inflate(inflater, container, false).root
}
