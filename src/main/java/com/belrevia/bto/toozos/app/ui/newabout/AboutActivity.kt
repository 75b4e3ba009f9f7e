/*
 * Shows an About screen for the connected glasses: a fixed OS version, the last connected device
 * address, the firmware version and a display name the user can edit. The connection status stream
 * drives the name label and resets the firmware text on disconnect, while a device callback
 * listener fills in the firmware when glass info arrives. Edit mode swaps the name label for an
 * input field with confirm and cancel buttons; confirming stores the name per device address in
 * GlassParameters. The subscription and listener are set up in onCreate and released in onDestroy.
 */
package com.belrevia.bto.toozos.app.ui.newabout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters
import com.belrevia.bto.toozos.common.message.GlassInfoMessage
import com.belrevia.bto.toozos.databinding.ActivityAbout3Binding
import com.belrevia.bto.toozos.listeners.DeviceCallbackListenerImp
import com.belrevia.bto.toozos.managers.MessageCommunicator
import com.belrevia.bto.toozos.managers.connectivity.Connected
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager
import com.belrevia.bto.toozos.managers.connectivity.Disconnected
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class AboutActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var glassParameters: GlassParameters

    private lateinit var binding: ActivityAbout3Binding
    private lateinit var imm: InputMethodManager

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var messageCommunicator: MessageCommunicator

    /**
     * Holds the connection status subscription made in onCreate; it is cleared in onDestroy so the
     * stream stops writing to this activity's views.
     */
    private val onDestroyDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAbout3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        overridePendingTransition(R.anim.enter, R.anim.exit)
        binding.osVersion.text = "3.8.3"
        // The address comes from stored preferences, so it shows even when no glasses are
        // currently connected.
        binding.macAddr.text = glassParameters.getLastConnectedDeviceAddress()

        // Returning false leaves the Done action unconsumed, so the platform's default handling
        // still runs after the name is saved.
        binding.editableGlassesName.setOnEditorActionListener { textView, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                setGlassName()
            }
            false
        }

        binding.editButton.setOnClickListener {
            turnOnEditMode()
        }

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.confirmButton.setOnClickListener {
            setGlassName()
            hideKeyboard()
        }

        binding.cancelButton.setOnClickListener {
            turnOffEditMode()
            hideKeyboard()
        }

        // Only Connected and Disconnected are handled; any other status leaves the fields as they
        // are.
        connectivityManager.connectionStatus
            .subscribe {
                if (it is Connected) {
                    // The name is looked up by device address, so each pair of glasses keeps its
                    // own stored name.
                    binding.glassesName.text = glassParameters.getDeviceName(it.device.address)
                    binding.editableGlassesName.setText(
                        binding.glassesName.text,
                        TextView.BufferType.EDITABLE
                    )
                    messageCommunicator.updateStatus()
                } else if (it is Disconnected) {
                    resetFields()
                }
            }.addTo(onDestroyDisposables)
        // This listener supplies the firmware version and must be removed in onDestroy, which it
        // is.
        connectivityManager.addDeviceCallbackListener(deviceCallbackListenerImp)
    }

    private fun setGlassName() {
        val newName = binding.editableGlassesName.text.toString()
        // Takes the first value the stream yields, blocking the UI thread until one is available.
        val connectionStatus = connectivityManager.connectionStatus.blockingFirst()
        if (connectionStatus is Connected) {
            // For example, confirming an empty field on a device named "X" stores "X" for its
            // address and shows "X" in the label.
            if (newName.isNotEmpty()) {
                glassParameters.setDeviceName(connectionStatus.device.address, newName)
                binding.glassesName.text = binding.editableGlassesName.text.toString()
            } else {
                // An empty name falls back to the device's own name
                glassParameters.setDeviceName(
                    connectionStatus.device.address,
                    connectionStatus.device.name
                )
                binding.glassesName.text = connectionStatus.device.name
            }
        }
        // Runs whether or not glasses are connected, so with no connection the edit is dropped and
        // the label keeps its old text.
        turnOffEditMode()
        messageCommunicator.updateStatus()
    }

    private fun turnOffEditMode() {
        binding.confirmButton.visibility = View.GONE
        binding.cancelButton.visibility = View.GONE
        binding.editButton.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the view's space in the layout, so swapping the label
        // and the field does not shift the screen.
        binding.editableGlassesName.visibility = View.INVISIBLE
        binding.glassesName.visibility = View.VISIBLE
        binding.editableGlassesName.error = null
    }

    private fun turnOnEditMode() {
        binding.confirmButton.visibility = View.VISIBLE
        binding.cancelButton.visibility = View.VISIBLE
        binding.editButton.visibility = View.GONE
        binding.glassesName.visibility = View.INVISIBLE
        binding.editableGlassesName.visibility = View.VISIBLE
        // The field is refilled from the label on each edit, so text typed and then cancelled is
        // discarded.
        binding.editableGlassesName.setText(binding.glassesName.text, TextView.BufferType.EDITABLE)
        binding.editableGlassesName.requestFocus()
        showKeyboard()
    }

    private fun showKeyboard() {
        imm.showSoftInput(binding.editableGlassesName, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        imm.hideSoftInputFromWindow(binding.editableGlassesName.windowToken, 0)
    }

    /**
     * Initialized during construction, so it already exists when onCreate registers it.
     */
    private val deviceCallbackListenerImp = object : DeviceCallbackListenerImp() {
        override fun onglassInfoReceived(glassInfoMessage: GlassInfoMessage) {
            updateFields(glassInfoMessage)
        }
    }

    private fun updateFields(glassInfo: GlassInfoMessage) {
        binding.fmVersion.text = glassInfo.firmware
    }

    private fun resetFields() {
        // Shown after a disconnect until new glass info arrives.
        binding.fmVersion.text = getString(R.string.not_available)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
    }

    override fun onDestroy() {
        // Listener and subscription are released before super.onDestroy so neither can update
        // views after teardown.
        connectivityManager.removeDeviceCallbackListener(deviceCallbackListenerImp)
        onDestroyDisposables.clear()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AboutActivity::class.java)
            // The context must be an Activity, since it is cast to one to apply the enter
            // animation.
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.enter, R.anim.exit)
        }
    }
}
