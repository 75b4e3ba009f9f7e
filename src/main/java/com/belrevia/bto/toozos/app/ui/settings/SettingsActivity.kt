/*
 * Shows and edits the settings of the connected glasses and the phone-side list of notification
 * apps. On creation it binds the layout, subscribes to connection status, registers a device
 * callback and loads the stored app list. A Connected status fills the display name and asks for
 * the glass configuration; a Disconnected status closes the screen. The first configuration
 * response builds the drop-downs and preselects their current values, and later user picks each
 * send one configuration variable through messageCommunicator. Each resume re-syncs the apps
 * switch with the system notification listener permission, and onDestroy unregisters the callback
 * and clears both disposable sets.
 */
package com.belrevia.bto.toozos.app.ui.settings

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.provider.Telephony
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.notifications.AppNotificationsListManager
import com.belrevia.bto.toozos.app.persistance.models.NotificationApplicationModel
import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.app.ui.adapters.NotificationApplicationsAdapter
import com.belrevia.bto.toozos.common.message.GlassInfoMessage
import com.belrevia.bto.toozos.common.message.GlassSettingsConfigurationResponse
import com.belrevia.bto.toozos.databinding.ActivitySettingsBinding
import com.belrevia.bto.toozos.listeners.DeviceCallbackListenerImp
import com.belrevia.bto.toozos.managers.MessageCommunicator
import com.belrevia.bto.toozos.managers.connectivity.Connected
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager
import com.belrevia.bto.toozos.managers.connectivity.Disconnected
import com.belrevia.bto.toozos.util.NotificationUtils
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber
import tooz.bto.common.Constants.ConfigurationVariable

/**
 * The activity listens for item selections on the mirroring-type spinner and handles clicks from
 * the app list adapter, so those callbacks run against this activity's fields.
 */
class SettingsActivity : DaggerAppCompatActivity(),
        AdapterView.OnItemSelectedListener, NotificationApplicationsAdapter.NotificationApplicationClickListener {

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var messageCommunicator: MessageCommunicator
    @Inject
    lateinit var glassParameters: GlassParameters
    @Inject
    lateinit var appNotificationsListManager: AppNotificationsListManager

    @Inject
    lateinit var settingsParameters: SettingsParameters

    /**
     * Set in onCreate, and every view access depends on it, including the device callback's
     * access.
     */
    private lateinit var binding: ActivitySettingsBinding

    /**
     * Holds the app-list load and toggle subscriptions, and is cleared in onDestroy together with
     * onDestroyDisposables.
     */
    val disposables = CompositeDisposable()

    private lateinit var imm: InputMethodManager

    /**
     * Set by the first configuration response and never reset. Once it is true, later responses
     * only call sendLastFrameMessage and leave the drop-downs as they are.
     */
    private var configReqReceived = false
    /**
     * Stays at 0 normally. It is decremented just before a selection made in code, so
     * onItemSelected sees a negative value, skips that one callback and brings the counter back to
     * 0.
     */
    private var spinnerSelectionCount = 0
    /**
     * Titles from R.array.mirroring_type, null until onCreate loads them. A mirroring type id is
     * used directly as an index into this array.
     */
    private var screenMirroringOptions: Array<String>? = null
    private val onDestroyDisposables = CompositeDisposable()
    /**
     * Filtered copy of the stored apps. The adapter receives the same items in the same order,
     * which toggleCheckMark relies on when it turns an item into a row index.
     */
    private val settingsApplicationsList = ArrayList<NotificationApplicationModel>()
    var adapter: NotificationApplicationsAdapter? = null

    /**
     * Registered in onCreate and removed in onDestroy. Its configuration callback writes to
     * binding and the spinners.
     */
    private val deviceCallbackListenerImp = object : DeviceCallbackListenerImp() {

        override fun onglassInfoReceived(glassInfoMessage: GlassInfoMessage) {
            Timber.d("Glasses info received: $glassInfoMessage")
        }

        override fun glassConfigurationResponse(glassSettingsConfigurationResponse: GlassSettingsConfigurationResponse) {
            if (configReqReceived) {
                messageCommunicator.sendLastFrameMessage()
                return
            }
            configReqReceived = true
            // Assumes every response carries the mirroring type variable, because a missing one
            // throws at the !!.
            screenMirroringTypeId = glassSettingsConfigurationResponse.getMirroringTypeVariable()!!.value
            binding.btnScreenMirrorType.text = getMirroringTitleById(screenMirroringTypeId)
            // Adapters are attached here, before the setSelection calls below, so the positions
            // refer to these lists.
            setUpDropDowns()

            val screenMirroringOptions = screenMirroringOptions
            if (screenMirroringOptions != null) {
                // The position equals the id, so id 2 selects the third mirroring title.
                val position = getMirroringItemPositionById(screenMirroringTypeId)
                // skip the onItemSelected call caused by this programmatic selection
                spinnerSelectionCount--
                binding.mirrorTypeSpinner.setSelection(position)
            }


            glassSettingsConfigurationResponse.getScreenTimeOutVariable()?.let {
                // Matches the reported value against the millisecond keys. For example, 15000
                // gives position 2 ("15 Secs"), and a value that is not listed gives -1.
                val position = screenTimeoutValues.indexOfFirst { value -> value.first == it.value }
                binding.screenTimeoutSetting.spinnerValues.setSelection(position)
            }
            glassSettingsConfigurationResponse.getPowerTimeOutWhileDisconnected()?.let {
                val position = powerTimeoutValues.indexOfFirst { value -> value.first == it.value }
                binding.powerTimeoutSetting.spinnerValues.setSelection(position)
            }
            glassSettingsConfigurationResponse.getBluetoothConnectivityWindow()?.let {
                val position = bluetoothConnectivityWindowValues.indexOfFirst { value -> value.first == it.value }
                binding.bluetoothConnectivityWindowSetting.spinnerValues.setSelection(position)
            }
            glassSettingsConfigurationResponse.getProximitySensorThreshold()?.let {
                val position = proximitySensorThresholdValues.indexOfFirst { value -> value.first == it.value }
                binding.proximitySensorSetting.spinnerValues.setSelection(position)
            }

        }

    }


    /**
     * Last mirroring type id reported by the glasses, 0 until the first configuration response.
     */
    private var screenMirroringTypeId = 0
    /**
     * Acts only when the tapped app is the default SMS app and RECEIVE_SMS is not granted. It
     * flags the app's problem and asks for the permission, and onRequestPermissionsResult clears
     * the flag once the permission is granted.
     */
    override fun onNotificationApplicationErrorClicked(notificationApplicationModel: NotificationApplicationModel) {
        if (notificationApplicationModel.isDefaultSMSApp(this) && !EasyPermissions.hasPermissions(this, Manifest.permission.RECEIVE_SMS)) {
            notificationApplicationModel.hasProblem = true
            requestSMSPermission()
        }
    }

    override fun onNotificationApplicationClicked(notificationApplicationModel: NotificationApplicationModel) {
        toggleCheckMark(notificationApplicationModel)
    }

    /**
     * Stores the enabled flag on the io scheduler, then on the main thread redraws only that row
     * with a payload. indexOf depends on NotificationApplicationModel equality and gives -1 for a
     * model that is not in settingsApplicationsList.
     */
    private fun toggleCheckMark(notificationApplicationModel: NotificationApplicationModel) {
        disposables.add(
                appNotificationsListManager.setAppEnabledFromSettings(notificationApplicationModel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            val indexOf = settingsApplicationsList.indexOf(notificationApplicationModel)
                            adapter?.notifyItemChanged(indexOf, true)
                        }
        )
    }

    /**
     * Request code 17 is checked again in onRequestPermissionsResult.
     */
    private fun requestSMSPermission() {
        EasyPermissions.requestPermissions(
                this,
                getString(R.string.rationale_sms),
                17,
                Manifest.permission.RECEIVE_SMS)
    }

    /**
     * Each pair holds a value and a label. The value, here in milliseconds, is what gets sent to
     * and compared with the glasses, and the list order is the spinner order. For example, 3 * 60
     * * 1000 = 180000 shows as "3 Mins".
     */
    private val screenTimeoutValues = listOf(
            5 * 1000 to "5 Secs",
            10 * 1000 to "10 Secs",
            15 * 1000 to "15 Secs",
            20 * 1000 to "20 Secs",
            60 * 1000 to "1 Min",
            3 * 60 * 1000 to "3 Mins",
            5 * 60 * 1000 to "5 Mins"
    )
    /**
     * Sent through setDisconnectTime, in ten one-minute steps from 60000 to 600000.
     */
    private val powerTimeoutValues = listOf(
            1 * 60 * 1000 to "1 Min",
            2 * 60 * 1000 to "2 Mins",
            3 * 60 * 1000 to "3 Mins",
            4 * 60 * 1000 to "4 Mins",
            5 * 60 * 1000 to "5 Mins",
            6 * 60 * 1000 to "6 Mins",
            7 * 60 * 1000 to "7 Mins",
            8 * 60 * 1000 to "8 Mins",
            9 * 60 * 1000 to "9 Mins",
            10 * 60 * 1000 to "10 Mins"
    )
    /**
     * Sent through setSleepTime, in five steps from 60000 to 300000.
     */
    private val bluetoothConnectivityWindowValues = listOf(
            1 * 60 * 1000 to "1 Min",
            2 * 60 * 1000 to "2 Mins",
            3 * 60 * 1000 to "3 Mins",
            4 * 60 * 1000 to "4 Mins",
            5 * 60 * 1000 to "5 Mins"
    )
    /**
     * Plain levels rather than durations, with 0 labelled "Off". Sent through
     * setProximitySensorThreshold.
     */
    private val proximitySensorThresholdValues = listOf(
            0 to "Off",
            1 to "1",
            2 to "2",
            3 to "3",
            4 to "4",
            5 to "5"

    )

    /**
     * Only the mirroring-type spinner is given this listener in setUpDropDowns. A negative counter
     * marks a selection made in code, which is consumed without sending anything.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (spinnerSelectionCount < 0) {
            spinnerSelectionCount++
            return
        }
        val optionName = parent.selectedItem.toString()

        when (parent.id) {
            // The position maps straight to the type id, so picking the second item sends 1
            // through setMirroringType.
            R.id.mirrorTypeSpinner -> {
                binding.btnScreenMirrorType.text = optionName
                setMirroringType(getMirroringTypeByPosition(position))
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Each setter below sends one configuration variable by its enum name with the raw value. For
     * example, picking "10 Secs" sends T6 with 10000.
     */
    private fun setScreenTimeOut(value: Int) {
        messageCommunicator.configureGlassSettings(ConfigurationVariable.T6.name, value)
    }

    private fun setDisconnectTime(value: Int) {
        messageCommunicator.configureGlassSettings(ConfigurationVariable.T5.name, value)
    }

    private fun setSleepTime(value: Int) {
        messageCommunicator.configureGlassSettings(ConfigurationVariable.T4.name, value)
    }

    private fun setMirroringType(type: Int) {
        messageCommunicator.configureGlassSettings(ConfigurationVariable.DF.name, type)
    }

    private fun setProximitySensorThreshold(value: Int){
        messageCommunicator.configureGlassSettings(ConfigurationVariable.PS.name, value)
    }

    /**
     * The "none" fallback applies only while the options array is null, not when an id lies
     * outside the array.
     */
    private fun getMirroringTitleById(id: Int): String {
        return screenMirroringOptions?.get(id) ?: this.resources.getString(R.string.none)
    }

    /**
     * Identity mapping: the spinner order follows R.array.mirroring_type, and the id is taken as
     * the index into it.
     */
    private fun getMirroringItemPositionById(id: Int): Int {
        return id
    }

    /**
     * Reverse of getMirroringItemPositionById, and also an identity mapping.
     */
    private fun getMirroringTypeByPosition(position: Int): Int {
        return position
    }

    /**
     * Order matters here. The binding and screenMirroringOptions are set before the device
     * callback is registered near the end, because a configuration response reads both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        binding.glassDisplayName.setOnClickListener {
            revealInput(binding.glassDisplayName.text.toString())
        }

        binding.editableGlassNameIndicator.setOnClickListener {
            revealInput(binding.glassDisplayName.text.toString())
        }



        // Handles only the Done action. Returning false leaves the default editor handling in
        // place.
        binding.glassNameInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val glassName = binding.glassNameInput.text.toString()
                if (glassName.isNotEmpty()) {
                    (connectivityManager.connectionStatus.blockingFirst() as? Connected)?.also {
                        glassParameters.setDeviceName(it.device.address, glassName)
                    }
                    hideInput(glassName)
                    messageCommunicator.updateStatus()
                } else {
                    // An empty name is rejected and the input stays visible.
                    binding.glassNameInput.error = getString(R.string.glass_empty_error_text)

                }
            }
            false
        }

        adapter = NotificationApplicationsAdapter(this)
        binding.appsRecycler.layoutManager = LinearLayoutManager(this)
        binding.appsRecycler.adapter = adapter

        setSupportActionBar(binding.settingsToolbar)
        // The !! relies on setSupportActionBar having just installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        screenMirroringOptions = this.resources.getStringArray(R.array.mirroring_type)

        // Every Connected emission re-reads the saved name, falling back to the device's own name,
        // and requests the configuration again.
        connectivityManager.connectionStatus
                .subscribe {
                    when (it) {
                        is Connected -> {
                            binding.glassDisplayName.text = glassParameters.getDeviceName(it.device.address)
                                    ?: it.device.name
                            messageCommunicator.requestConfiguration()
                        }
                        is Disconnected -> finish()
                    }
                }.addTo(onDestroyDisposables)

        connectivityManager.addDeviceCallbackListener(deviceCallbackListenerImp)
        // Asked for here regardless of the status subscription, and configReqReceived makes sure
        // only the first response updates the UI.
        messageCommunicator.requestConfiguration()
        messageCommunicator.updateStatus()

        // Subscribes on the main thread, so the stored data is read there.
        disposables.add(appNotificationsListManager.getStoredData()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Keeps only installed apps that are not isToozer. Because it uses addAll, a
                    // second emission would append duplicates.
                    settingsApplicationsList.addAll(it.filter { it.isInstalled && !it.isToozer })
                    adapter?.notificationApplicationModels?.addAll(settingsApplicationsList)
                    adapter?.notifyDataSetChanged()
                    it.forEach { Timber.d("DTA $it") }
                })

        // The saved state is restored before the listener is attached, so restoring neither writes
        // it back nor resends the frame.
        binding.swImageCorrectionEnabled.isChecked = settingsParameters.isImageCorrectionEnabled()

        binding.swImageCorrectionEnabled.setOnCheckedChangeListener { _, value ->
            settingsParameters.setImageCorrectionEnabled(value)
            messageCommunicator.sendUpdatedLastFrame()
        }

    }

    /**
     * Re-syncs the apps switch on every return, for example after the user comes back from the
     * listener settings that updateAppListState opened.
     */
    override fun onResume() {
        super.onResume()
        NotificationUtils.clearNotifications(this)
        // The previous resume's listener is removed, so this sync does not store its value.
        binding.swAppsEnabled.setOnCheckedChangeListener(null)
        handleSwitchState()

        // A toggle first updates the list visibility, which may show the permission dialog, and
        // then stores the new state.
        binding.swAppsEnabled.setOnCheckedChangeListener { _, isChecked ->
            updateAppListState()
            settingsParameters.setAppsEnabled(isChecked)
        }
        // Called directly because handleSwitchState changed isChecked while no listener was
        // attached.
        updateAppListState()
    }

    /**
     * The switch shows on only when both the stored preference and the system listener permission
     * are on. For example, preference true with the permission off shows off.
     */
    private fun handleSwitchState() {
        val notificationListenerEnabled = NotificationUtils.isNotificationServiceEnabled(this)
        val state = settingsParameters.isAppsEnabled() && notificationListenerEnabled
        binding.swAppsEnabled.isChecked = state
        binding.appsRecycler.visibility = if (state) View.VISIBLE else View.GONE
    }

    /**
     * When the switch is on but the listener permission is missing, the dialog's first action
     * opens the system listener settings and its second turns the switch off. Turning it off fires
     * the change listener with false, which hides the list and stores false.
     */
    private fun updateAppListState() {
        if (binding.swAppsEnabled.isChecked) {
            if (NotificationUtils.isNotificationServiceEnabled(this)) {
                binding.appsRecycler.visibility = View.VISIBLE
            } else {
                NotificationUtils.buildNotificationServiceAlertDialog(this, {
                    NotificationUtils.clearNotifications(this)
                    startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                }, {
                    NotificationUtils.clearNotifications(this)
                    binding.swAppsEnabled.isChecked = false
                }).show()
                binding.appsRecycler.visibility = View.GONE
            }
        } else {
            binding.appsRecycler.visibility = View.GONE
        }
    }

    /**
     * Unregisters the callback and clears the subscriptions, so responses and status emissions
     * stop reaching the views of this instance.
     */
    override fun onDestroy() {
        connectivityManager.removeDeviceCallbackListener(deviceCallbackListenerImp)
        onDestroyDisposables.clear()
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Counterpart of revealInput: swaps back to the label and shows the saved name.
     */
    private fun hideInput(glassName: String) {
        binding.glassNameInput.visibility = View.GONE
        binding.glassDisplayName.visibility = View.VISIBLE
        binding.glassDisplayName.text = glassName
    }

    /**
     * Pre-fills the editor with the label text and focuses it before showing the keyboard, since
     * showSoftInput acts on the focused view.
     */
    private fun revealInput(glassName: String) {
        binding.glassDisplayName.visibility = View.GONE
        binding.glassNameInput.visibility = View.VISIBLE
        binding.glassNameInput.setText(glassName, TextView.BufferType.EDITABLE)
        binding.glassNameInput.requestFocus()
        showKeyboard()
    }

    private fun showKeyboard() {
        imm.showSoftInput(binding.glassNameInput, InputMethodManager.SHOW_IMPLICIT)
    }


    /**
     * Called only from the first configuration response. The button opens the mirroring spinner by
     * forwarding its click. The four setting spinners send the first element of the chosen pair,
     * so position 4 in powerTimeoutValues sends 300000.
     */
    private fun setUpDropDowns() {

        binding.btnScreenMirrorType.setOnClickListener {
            binding.mirrorTypeSpinner.performClick()
        }


        ArrayAdapter.createFromResource(
                this,
                R.array.mirroring_type,
                android.R.layout.simple_spinner_item
        ).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.mirrorTypeSpinner.adapter = adapter
        }
        binding.mirrorTypeSpinner.onItemSelectedListener = this

        binding.screenTimeoutSetting.spinnerValues.adapter = SettingsSpinnerAdapter(screenTimeoutValues)
        binding.screenTimeoutSetting.spinnerValues.setOnSettingSelected {
            setScreenTimeOut(screenTimeoutValues[it].first)
        }

        binding.powerTimeoutSetting.spinnerValues.adapter = SettingsSpinnerAdapter(powerTimeoutValues)
        binding.powerTimeoutSetting.spinnerValues.setOnSettingSelected {
            setDisconnectTime(powerTimeoutValues[it].first)
        }

        binding.bluetoothConnectivityWindowSetting.spinnerValues.adapter = SettingsSpinnerAdapter(bluetoothConnectivityWindowValues)
        binding.bluetoothConnectivityWindowSetting.spinnerValues.setOnSettingSelected {
            setSleepTime(bluetoothConnectivityWindowValues[it].first)
        }

        binding.proximitySensorSetting.spinnerValues.adapter = SettingsSpinnerAdapter(proximitySensorThresholdValues)
        binding.proximitySensorSetting.spinnerValues.setOnSettingSelected {
            setProximitySensorThreshold(proximitySensorThresholdValues[it].first)
        }

    }

    /**
     * Up navigation behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Clears the default SMS app's problem flag only when code 17 returns with RECEIVE_SMS
        // granted, then redraws the whole list.
        if (requestCode == 17 && permissions.contains(Manifest.permission.RECEIVE_SMS) && grantResults[permissions.indexOf(Manifest.permission.RECEIVE_SMS)] == PackageManager.PERMISSION_GRANTED) {
            adapter?.notificationApplicationModels?.first { it.packageId == Telephony.Sms.getDefaultSmsPackage(this) }?.hasProblem = false
            adapter?.notifyDataSetChanged()
            Timber.d("permission:RECEIVE_SMS granted")
        }
        // Every result is also passed on to EasyPermissions.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
