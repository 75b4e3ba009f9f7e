/*
 * Lets the user choose between Bluetooth Low Energy and Bluetooth Classic. The radio group mirrors
 * the stored flag, and each change asks for confirmation. A confirmed change is saved and the
 * whole process is restarted after a short delay. A declined change is rolled back by detaching
 * the listener, re-checking the radio from storage and reattaching the listener.
 */
package com.belrevia.bto.toozos.app.ui.glasssettings

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.RadioGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.jakewharton.processphoenix.ProcessPhoenix
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

class ExperimentalSettingsActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var settingsParameters: SettingsParameters

    /**
     * Main-thread handler that schedules the delayed restart.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onBackPressed() {
        super.onBackPressed()
        this.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_experimental)
        setupUi()
        // Order matters: the radio is checked before any listener exists, so the initial check
        // does not open the dialog.
        setClickListener()
    }

    private fun setupUi() {
        findViewById<RadioGroup>(R.id.radio_group)
            .check(if (settingsParameters.bleActive()) R.id.btn_ble else R.id.btn_bluetooth_classic)
    }

    private fun setClickListener() {
        findViewById<ConstraintLayout>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }

        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.btn_ble -> showConfirmDialog(true)
                R.id.btn_bluetooth_classic -> showConfirmDialog(false)
            }
        }
    }

    private fun showConfirmDialog(switchingToBle: Boolean) {
        val builder = AlertDialog.Builder(this)
        builder.apply {
            setTitle(getString(R.string.choose_bluetooth_implementation_confirmation_dialog_title))
            setMessage(
                getString(
                    R.string.choose_bluetooth_implementation_confirmation_dialog_message,
                    getString(if (switchingToBle) R.string.bluetooth_low_energy else R.string.bluetooth_classic)
                )
            )
            setPositiveButton(getString(R.string.text_yes)) { _, _ ->
                settingsParameters.setBleActive(switchingToBle)
                restartAppDelayed()
            }
            setNegativeButton(getString(R.string.text_no)) { dialog, _ ->
                dialog.dismiss()
                // Removed first so the re-check in setupUi does not open the dialog again, for
                // example when BLE is stored, Classic was tapped and the radio goes back to
                // btn_ble.
                findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener(null)
                setupUi()
                setClickListener()
            }
            // Not cancelable, so the user must answer and the radio cannot be left showing an
            // unsaved choice.
            setCancelable(false)
        }
        builder.create().show()
    }

    private fun restartAppDelayed() {
        // Shows progress, then after 2500 ms restarts the app process through ProcessPhoenix.
        findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        handler.postDelayed({
            ProcessPhoenix.triggerRebirth(this)
        }, 2500)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ExperimentalSettingsActivity::class.java))
            if (context is Activity) {
                context.overridePendingTransition(R.anim.enter, R.anim.exit)
            }
        }
    }

}
