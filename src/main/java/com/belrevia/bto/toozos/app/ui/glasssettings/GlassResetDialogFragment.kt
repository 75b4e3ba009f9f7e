/*
 * Confirmation dialog that, on Yes, sends three glass configuration updates through
 * MessageCommunicator, setting T4, T5 and T6 back to their default values. No just closes the
 * dialog.
 */
package com.belrevia.bto.toozos.app.ui.glasssettings

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.managers.MessageCommunicator

import dagger.android.support.DaggerDialogFragment

import javax.inject.Inject

import tooz.bto.common.Constants

class GlassResetDialogFragment : DaggerDialogFragment() {

    @Inject
    lateinit var messageCommunicator: MessageCommunicator

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext(), R.style.ResetDialogStyle)
            .setMessage("Do you wish to reset glasses to default?")
            .setPositiveButton("Yes") { _, _ ->
                resetGlassSettings()
            }
            .setNegativeButton("No") { _, _ ->
            }.create()
    }

    /**
     * Each call passes the variable's enum name as the key and its defaultValue(), sending one
     * message per variable in T4, T5, T6 order.
     */
    private fun resetGlassSettings() {
        messageCommunicator.configureGlassSettings(
            Constants.ConfigurationVariable.T4.name,
            Constants.ConfigurationVariable.T4.defaultValue()
        )
        messageCommunicator.configureGlassSettings(
            Constants.ConfigurationVariable.T5.name,
            Constants.ConfigurationVariable.T5.defaultValue()
        )
        messageCommunicator.configureGlassSettings(
            Constants.ConfigurationVariable.T6.name,
            Constants.ConfigurationVariable.T6.defaultValue()
        )
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Shown under the fragment tag reset_dialog.
            GlassResetDialogFragment().show(fragmentManager, "reset_dialog")
        }
    }

}
