/*
 * Shows a bottom sheet that asks the user to choose between real and simulated movement, reports
 * the choice to an optional listener and then closes itself. The caller gets the instance from
 * createAndShow and must set chooseMovementEventListener on it before a button is tapped, or the
 * choice is lost. Each button notifies the listener before it dismisses the sheet.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belrevia.bto.toozos.R

class ChooseMovementMethodBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * This is not saved in arguments or state, so a sheet the system recreates starts with no
     * listener until one is assigned again.
     */
    var chooseMovementEventListener: ChooseMovementEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it is called here
        // and not in a later callback.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_choose_movement_method, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val realMovementButton = view.findViewById<TextView>(R.id.realMovementButton)
        val simulationButton = view.findViewById<TextView>(R.id.simulationButton)

        realMovementButton.setOnClickListener {
            chooseMovementEventListener?.onMovementMethodChosen(MovementMethod.REAL)
            // Closing with state loss allowed lets the sheet close even after the host's state has
            // been saved.
            dismissAllowingStateLoss()
        }

        simulationButton.setOnClickListener {
            chooseMovementEventListener?.onMovementMethodChosen(MovementMethod.SIMULATION)
            dismissAllowingStateLoss()
        }
    }

    interface ChooseMovementEventListener {
        fun onMovementMethodChosen(movementMethod: MovementMethod)
    }

    enum class MovementMethod {
        REAL, SIMULATION
    }

    companion object {
        const val TAG = "ChooseMovementMethodBottomSheetFragment"

        /**
         * Creates the sheet and shows it under TAG, then returns the instance so the caller can
         * attach its listener.
         */
        fun createAndShow(fragmentManager: FragmentManager): ChooseMovementMethodBottomSheetFragment {
            val fragment = ChooseMovementMethodBottomSheetFragment()
            fragment.show(fragmentManager, TAG)
            return fragment
        }

    }
}
