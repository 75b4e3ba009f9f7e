package com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belrevia.bto.toozos.R

/**
 * A route option page shown while its route is still being calculated: only a progress bar.
 */
class CalculationRouteFragment : Fragment() {

    companion object {
        fun createInstance(): CalculationRouteFragment {
            return CalculationRouteFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_calculating_route, container, false)
    }
}
