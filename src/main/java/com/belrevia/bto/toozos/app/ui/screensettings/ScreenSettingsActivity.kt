/*
 * Settings screen for a pair of connected glasses that reads their current settings and sends
 * changes back through MessageCommunicator. On create it registers a device callback, requests
 * status and configuration, and keeps the brightness slider disabled until the first brightness
 * report arrives. The first configuration response builds the five drop-downs and preselects the
 * glasses' current values. Later responses only resend the last frame. Drop-down picks turn a list
 * position into an integer sent under a configuration variable name, brightness and
 * image-correction toggles write through GlassParameters, a disconnect closes the screen, and
 * onDestroy unregisters the callback and disposes the subscription.
 */
package com.belrevia.bto.toozos.app.ui.screensettings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters
import com.belrevia.bto.toozos.app.ui.views.SettingsSpinnerAdapter
import com.belrevia.bto.toozos.common.message.GlassInfoMessage
import com.belrevia.bto.toozos.common.message.GlassSettingsConfigurationResponse
import com.belrevia.bto.toozos.databinding.ActivityScreenSettingsBinding
import com.belrevia.bto.toozos.listeners.DeviceCallbackListenerImp
import com.belrevia.bto.toozos.managers.MessageCommunicator
import com.belrevia.bto.toozos.managers.connectivity.Connected
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager
import com.belrevia.bto.toozos.managers.connectivity.Disconnected
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import timber.log.Timber
import tooz.bto.common.Constants

class ScreenSettingsActivity : DaggerAppCompatActivity() {

    private lateinit var binding: ActivityScreenSettingsBinding
    private val onDestroyDisposables = CompositeDisposable()
    /**
     * Set by the first configuration response so that drop-down setup and preselection run once
     * per instance. requestConfiguration is called in onCreate and again on each Connected event,
     * so more than one response can arrive.
     */
    private var configReqReceived = false
    /**
     * Becomes true only inside the auto-brightness click handler, so until the switch is first
     * clicked, every brightness report attaches a new click listener that replaces the previous
     * one.
     */
    private var listenerIsSet = false
    /**
     * Lets the slider take the glasses' brightness only once, and only while auto brightness is
     * off in GlassParameters.
     */
    private var seekBarInitialised = false

    @Inject
    lateinit var messageCommunicator: MessageCommunicator

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var glassParameters: GlassParameters

    companion object {
        /**
         * The context is cast to Activity for the transition, so any other Context type throws
         * ClassCastException after the activity has been started.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ScreenSettingsActivity::class.java))
            (context as Activity).overridePendingTransition(R.anim.enter, R.anim.exit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.enter, R.anim.exit)
        binding = ActivityScreenSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The advanced rows start hidden; only the double tap on the expand view shows them, and
        // nothing hides them again.
        binding.settingsPowerTimeOutWhileDisconnected.root.visibility = View.GONE
        binding.settingsConnectivityWindow.root.visibility = View.GONE
        binding.settingsScreenMirroring.root.visibility = View.GONE

        // The listener is registered before the two requests, so any reply delivered through it
        // can reach this screen.
        connectivityManager.addDeviceCallbackListener(deviceCallbackListenerImp)
        messageCommunicator.updateStatus()
        messageCommunicator.requestConfiguration()
        // onBrightnessChanged enables the slider, so the user cannot send a brightness before the
        // current value is known.
        binding.sbBrightness.isEnabled=false

        setUpListeners()

        binding.backButton.setOnClickListener { onBackPressed() }

        // A double tap within 500 ms reveals the hidden advanced settings
        var doubleClick = false
        // The first tap sets the flag and posts a reset 500 ms later; a second tap that finds the
        // flag still true shows the rows. Taps at 0 and 300 ms reveal them, taps at 0 and 600 ms
        // do not.
        binding.settingsExpandView.setOnClickListener {
            if (doubleClick) {
                binding.settingsPowerTimeOutWhileDisconnected.root.visibility = View.VISIBLE
                binding.settingsConnectivityWindow.root.visibility = View.VISIBLE
                binding.settingsScreenMirroring.root.visibility = View.VISIBLE
            }
            doubleClick = true
            Handler(Looper.getMainLooper()).postDelayed({ doubleClick = false }, 500)
        }

        // On Connected, configuration is requested again, but once configReqReceived is true the
        // reply only resends the last frame. On Disconnected the screen finishes. The subscription
        // is disposed in onDestroy.
        connectivityManager.connectionStatus.subscribe {
            when (it) {
                is Connected -> {
                    messageCommunicator.requestConfiguration()
                }
                is Disconnected -> {
                    finish()
                }
            }
        }.addTo(onDestroyDisposables)
    }

    private fun setUpListeners() {
        binding.sbBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // This ignores fromUser, so a programmatic progress change, such as the one in
                // onBrightnessChanged, also turns auto brightness off locally and unchecks the
                // switch.
                glassParameters.autoBrightnessState = false
                refreshAutoBrightnessState()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                messageCommunicator.sendUpdatedLastFrame()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Only the value at release is sent; intermediate positions while dragging are
                // not.
                messageCommunicator.sendBrightnessUpdate(seekBar.progress)
            }
        })

        binding.swImageCorrection.isChecked = glassParameters.imageCorrectionState
        refreshImageCorrectionState()

        // By the time the click fires, the switch has already toggled, so the stored state takes
        // its new value.
        binding.swImageCorrection.setOnClickListener {
            glassParameters.imageCorrectionState = binding.swImageCorrection.isChecked
            messageCommunicator.sendUpdatedLastFrame()
        }
    }


    /**
     * Each row gets a title, an adapter over its value/label pairs and a callback that sends
     * pair.first for the picked position. For example, position 4 of screenTimeoutValues sends
     * 60000 under T6. This is called only from the first configuration response.
     */
    private fun setUpDropDowns() {
        binding.settingsScreenTimeOff.settingsItemTitle.setText(getString(R.string.settings_display_on_duration))
        binding.settingsScreenTimeOff.spinnerValues.adapter =
            SettingsSpinnerAdapter(screenTimeoutValues)
        binding.settingsScreenTimeOff.spinnerValues.setOnSettingSelected { pos ->
            setScreenTimeOut(screenTimeoutValues[pos].first)
        }

        binding.settingsProximitySensorThreshold.settingsItemTitle.setText(getString(R.string.settings_proximity_sensor_sensitivity))
        binding.settingsProximitySensorThreshold.spinnerValues.adapter =
            SettingsSpinnerAdapter(proximitySensorThresholdValues)
        binding.settingsProximitySensorThreshold.spinnerValues.setOnSettingSelected { pos ->
            setProximitySensorThreshold(proximitySensorThresholdValues[pos].first)
        }

        binding.settingsPowerTimeOutWhileDisconnected.settingsItemTitle.setText(
            getString(
                R.string.settings_power_timeout_while_disconnected
            )
        )
        binding.settingsPowerTimeOutWhileDisconnected.spinnerValues.adapter =
            SettingsSpinnerAdapter(powerTimeoutValues)
        binding.settingsPowerTimeOutWhileDisconnected.spinnerValues.setOnSettingSelected { pos ->
            setDisconnectTime(powerTimeoutValues[pos].first)
        }

        binding.settingsConnectivityWindow.settingsItemTitle.setText(getString(R.string.settings_pairing_mode_duration))
        binding.settingsConnectivityWindow.spinnerValues.adapter =
            SettingsSpinnerAdapter(bluetoothConnectivityWindowValues)
        binding.settingsConnectivityWindow.spinnerValues.setOnSettingSelected { pos ->
            setSleepTime(bluetoothConnectivityWindowValues[pos].first)
        }

        binding.settingsScreenMirroring.settingsItemTitle.setText(getString(R.string.settings_image_mirroring))
        binding.settingsScreenMirroring.spinnerValues.adapter =
            SettingsSpinnerAdapter(mirroringTypeValues)
        binding.settingsScreenMirroring.spinnerValues.setOnSettingSelected { pos ->
            setMirroringType(mirroringTypeValues[pos].first)
        }
    }

    private val deviceCallbackListenerImp = object : DeviceCallbackListenerImp() {
        override fun onglassInfoReceived(glassInfoMessage: GlassInfoMessage) {
            Timber.d("Glasses info received: $glassInfoMessage")
        }

        // The first report enables the slider.
        override fun onBrightnessChanged(brightness: Int, autoBrightness: Boolean) {
            binding.sbBrightness.isEnabled=true
            if (!glassParameters.autoBrightnessState&&!seekBarInitialised) {
                binding.sbBrightness.progress = brightness
                seekBarInitialised=true
            }
            refreshAutoBrightnessState()
            // The glasses' reported flag overrides the stored state just applied, so the switch
            // shows autoBrightness until the next refreshAutoBrightnessState call resets it to
            // GlassParameters.
            binding.swAutoBrightness.isChecked = autoBrightness
            if (!listenerIsSet) {
                // The handler sends the inverse of the stored state, flips that state to match,
                // resends the last frame and syncs the switch.
                binding.swAutoBrightness.setOnClickListener {
                    messageCommunicator.toggleAutoBrightness(!glassParameters.autoBrightnessState)
                    glassParameters.autoBrightnessState = !glassParameters.autoBrightnessState
                    messageCommunicator.sendUpdatedLastFrame()
                    refreshAutoBrightnessState()
                    listenerIsSet = true
                }
            }
        }

        override fun glassConfigurationResponse(
            glassSettingsConfigurationResponse: GlassSettingsConfigurationResponse
        ) {
            if (configReqReceived) {
                messageCommunicator.sendLastFrameMessage()
            } else {
                configReqReceived = true
                setUpDropDowns()

                // A getter returning null leaves that spinner's selection untouched. A value
                // missing from the list makes indexOfFirst return -1, which is passed to
                // setSelection as is. For example, mirroring value 2 selects index 2, "Vertical".
                glassSettingsConfigurationResponse.getMirroringTypeVariable()?.run {
                    binding.settingsScreenMirroring.spinnerValues.setSelection(
                        mirroringTypeValues.indexOfFirst { it.first == value }
                    )
                }

                glassSettingsConfigurationResponse.getScreenTimeOutVariable()?.run {
                    binding.settingsScreenTimeOff.spinnerValues.setSelection(
                        screenTimeoutValues.indexOfFirst { it.first == value }
                    )
                }

                glassSettingsConfigurationResponse.getPowerTimeOutWhileDisconnected()?.run {
                    binding.settingsPowerTimeOutWhileDisconnected.spinnerValues.setSelection(
                        powerTimeoutValues.indexOfFirst { it.first == value }
                    )
                }

                glassSettingsConfigurationResponse.getBluetoothConnectivityWindow()?.run {
                    binding.settingsConnectivityWindow.spinnerValues.setSelection(
                        bluetoothConnectivityWindowValues.indexOfFirst { it.first == value }
                    )
                }
                glassSettingsConfigurationResponse.getProximitySensorThreshold()?.run {
                    binding.settingsProximitySensorThreshold.spinnerValues.setSelection(
                        proximitySensorThresholdValues.indexOfFirst { it.first == value }
                    )
                }
            }
        }
    }


    /**
     * The five setters differ only in the ConfigurationVariable constant whose name keys the
     * value. This one is fed by the display-on-duration row.
     */
    private fun setScreenTimeOut(value: Int) {
        messageCommunicator.configureGlassSettings(Constants.ConfigurationVariable.T6.name, value)
    }

    /**
     * Fed by the pairing-mode duration row, from bluetoothConnectivityWindowValues.
     */
    private fun setSleepTime(value: Int) {
        messageCommunicator.configureGlassSettings(Constants.ConfigurationVariable.T4.name, value)
    }

    private fun setProximitySensorThreshold(value: Int) {
        messageCommunicator.configureGlassSettings(Constants.ConfigurationVariable.PS.name, value)
    }

    /**
     * Fed by the power-timeout-while-disconnected row, from powerTimeoutValues.
     */
    private fun setDisconnectTime(value: Int) {
        messageCommunicator.configureGlassSettings(Constants.ConfigurationVariable.T5.name, value)
    }

    private fun setMirroringType(value: Int) {
        messageCommunicator.configureGlassSettings(Constants.ConfigurationVariable.DF.name, value)
    }

    /**
     * Brings the switch back in line with GlassParameters after local changes.
     */
    private fun refreshAutoBrightnessState() {
        binding.swAutoBrightness.isChecked = glassParameters.autoBrightnessState
    }

    private fun refreshImageCorrectionState() {
        binding.swImageCorrection.isChecked = glassParameters.imageCorrectionState
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back navigation uses the reverse transition instead of the enter/exit pair.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
    }

    /**
     * The listener is removed before disposal, so no later callback touches this activity's views.
     */
    override fun onDestroy() {
        connectivityManager.removeDeviceCallbackListener(deviceCallbackListenerImp)
        onDestroyDisposables.dispose()
        super.onDestroy()
    }


    /**
     * Each pair holds the value sent to the glasses and the label shown. List order is the spinner
     * position, and the labels show the values are milliseconds, for example 5000 for "5 Sec".
     */
    private val screenTimeoutValues = listOf(
        Pair(5000, "5 Sec"),
        Pair(10000, "10 Sec"),
        Pair(15000, "15 Sec"),
        Pair(20000, "20 Sec"),
        Pair(60000, "1 Min"),
        Pair(180000, "3 Min"),
        Pair(300000, "5 Min")
    )

    /**
     * Position and value coincide here, from 0 ("Off") to 5 ("Highest").
     */
    private val proximitySensorThresholdValues = listOf(
        Pair(0, "Off"),
        Pair(1, "Lowest"),
        Pair(2, "Low"),
        Pair(3, "Default"),
        Pair(4, "High"),
        Pair(5, "Highest")
    )

    /**
     * Values range from one to ten minutes, in milliseconds.
     */
    private val powerTimeoutValues = listOf(
        Pair(60000, "1 Min"),
        Pair(120000, "2 Min"),
        Pair(180000, "3 Min"),
        Pair(300000, "5 Min"),
        Pair(600000, "10 Min")
    )

    /**
     * Values range from 30 seconds to 5 minutes, in milliseconds.
     */
    private val bluetoothConnectivityWindowValues = listOf(
        Pair(30000, "30 Sec"),
        Pair(60000, "60 Sec"),
        Pair(90000, "90 Sec"),
        Pair(120000, "2 Min"),
        Pair(300000, "5 Min")
    )

    /**
     * Position and value coincide, from 0 ("None") to 3 ("Both").
     */
    private val mirroringTypeValues = listOf(
        Pair(0, "None"),
        Pair(1, "Horizontal"),
        Pair(2, "Vertical"),
        Pair(3, "Both"))

}
