/*
 * Shows the phone's paired Bluetooth devices as cards in a RecyclerView, scans for more and lets
 * the user connect or disconnect from a card. In onCreate the view model's searching, found-device
 * and pairing-state streams drive the loader, the scan button and the card list, and the
 * connectivity manager's status and error streams mark cards as connected, disconnected or failed.
 * Every scan goes through startDiscoveryWithPermission: first fine-location permission, then a
 * location-settings check, then the search itself. If the settings dialog is accepted,
 * onActivityResult starts another search. Subscriptions and the delayed auto-scan are released in
 * onDestroy.
 */
package com.belrevia.bto.toozos.app.ui.pairing.newpairing

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.belrevia.bto.lib.bluetooth.discovery.BluetoothDiscovery
import com.belrevia.bto.lib.bluetooth.model.BluetoothDevice
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ui.home.ToozFloatingActionButton
import com.belrevia.bto.toozos.app.ui.home.home.HomeActivity
import com.belrevia.bto.toozos.app.ui.pairing.FoundDevicesAdapter
import com.belrevia.bto.toozos.app.ui.pairing.PairingState
import com.belrevia.bto.toozos.app.ui.pairing.PairingViewModel
import com.belrevia.bto.toozos.bluetooth.discovery.Device
import com.belrevia.bto.toozos.dagger.internals.ViewModelFactory
import com.belrevia.bto.toozos.databinding.ActivityConnectionsBinding
import com.belrevia.bto.toozos.extensions.toPX
import com.belrevia.bto.toozos.extensions.makeGone
import com.belrevia.bto.toozos.extensions.makeVisible
import com.belrevia.bto.toozos.managers.connectivity.Connected
import com.belrevia.bto.toozos.managers.connectivity.ConnectionStatus
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager
import com.belrevia.bto.toozos.managers.connectivity.Disconnected
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

class ConnectionsActivity : DaggerAppCompatActivity(), FoundDevicesAdapter.ItemClickListener {

    @Inject
    lateinit var pairingDeviceAdapter: FoundDevicesAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var bluetoothDiscovery: BluetoothDiscovery

    /**
     * Holds every Rx subscription made in onCreate, so that onDestroy can end them all at once and
     * no stream updates the views of a destroyed activity.
     */
    private val onDestroyDisposables = CompositeDisposable()

    /**
     * Main-looper handler used only for the delayed auto-scan, so its callbacks can be removed in
     * onDestroy.
     */
    private val autoScanHandler = Handler(Looper.getMainLooper())

    /**
     * Lazy because the factory is injected field by field; the first read is in onCreate after
     * super.onCreate, where the Dagger base class has done the injection.
     */
    private val viewModel: PairingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PairingViewModel::class.java)
    }

    /**
     * Device from the last connect tap, used by the pairing-state observer to pick which card
     * shows success or failure; while null, those card updates are skipped.
     */
    private var deviceRequestedToConnect: BluetoothDevice? = null

    private lateinit var layoutManager: BtDevicesLayoutManager
    private lateinit var recyclerView: RecyclerView
    private lateinit var buttonScan: ToozFloatingActionButton
    private lateinit var binding: ActivityConnectionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityConnectionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        overridePendingTransition(R.anim.enter, R.anim.exit)

        recyclerView = findViewById(R.id.bt_devices_recyclerView)
        buttonScan = findViewById(R.id.button_scan)

        buttonScan.setOnClickListener {
            startDiscoveryWithPermission()
        }

        // mToolbarVisibility is a companion field written by start(), so it keeps the value from
        // the latest start() call and is GONE if start() was never called.
        binding.toolbar.visibility = mToolbarVisibility
        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        // Initialized before any of its streams are subscribed below.
        viewModel.initialize()

        // While a search runs the scan button is gone, so a second scan can't be started by
        // tapping; when the search ends, the button returns and the loader hides.
        viewModel.searchingState.subscribeOn(AndroidSchedulers.mainThread()).subscribe { searching ->
            Timber.d("Searching state: $searching")
            if (searching) {
                buttonScan.makeGone()
                binding.loader.makeVisible()
            } else {
                binding.loader.makeGone()
                buttonScan.makeVisible()
            }
        }.addTo(onDestroyDisposables)

        pairingDeviceAdapter.setOnItemClickListener(this)

        viewModel.foundDevices.observe(this, Observer {
            pairingDeviceAdapter.addDevice(it)
        })

        // On SUCCESS the value is reset to null before finishing, so an observer attached later to
        // this LiveData does not replay SUCCESS and finish again. HomeActivity is launched with
        // CLEAR_TOP, which pops any activities above an existing HomeActivity instance.
        viewModel.pairingState.observe(this) {
            Timber.d("Pairing state: $it")
            if (it == PairingState.SUCCESS) {
                viewModel.pairingState.postValue(null)
                finish()
                deviceRequestedToConnect?.let { it1 -> pairingDeviceAdapter.setDeviceConnected(it1.address) }
                val intent = Intent(this, HomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
            if (it == PairingState.FAIL) {
                deviceRequestedToConnect?.let { it1 -> pairingDeviceAdapter.setDeviceError(it1.address) }
            }
            if (it == PairingState.ENABLE_BLUETOOTH) {
                viewModel.enableBluetooth()
            }
        }

        // The adapter and layout manager must be attached before the paired list is set, and
        // before the status stream can call scrollToCard.
        setUpRecyclerView()
        setPairedDevices()

        // Connected brings the device's card into view and marks it connected; Disconnected clears
        // the connected state without needing an address.
        connectivityManager.connectionStatus
            .subscribe {
                when (it) {
                    is Connected -> {
                        scrollToCard(it.device.address)
                        pairingDeviceAdapter.setDeviceConnected(it.device.address)
                    }
                    is Disconnected -> pairingDeviceAdapter.setDisconnected()
                }
            }
            .addTo(onDestroyDisposables)

        // Each emitted value is handed to the adapter as the card to mark as failed.
        connectivityManager.connectionError
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                pairingDeviceAdapter.setDeviceError(it)
            }
            .addTo(onDestroyDisposables)

        // When nothing is connected, the list is scrolled to the last requested device; the -1
        // check skips the scroll when that address is not in the adapter.
        if (!connectivityManager.isConnected()) {
            connectivityManager.lastRequestedDeviceAddress?.let { address ->
                if (pairingDeviceAdapter.getItemPosition(address) != -1) {
                    recyclerView.smoothScrollToPosition(pairingDeviceAdapter.getItemPosition(address))
                }
            }
        }

        // Start a scan automatically when no devices are paired yet.
        if (bluetoothDiscovery.getPairedDevices().isEmpty()) {
            // Posted, so the scan and its permission or settings prompts start 500 ms after
            // onCreate has returned rather than during it.
            autoScanHandler.postDelayed({ startDiscoveryWithPermission() }, 500)
        }
    }

    /**
     * Smoothly scrolls to the card whose position the adapter reports for this address.
     */
    private fun scrollToCard(address: String) {
        recyclerView.smoothScrollToPosition(pairingDeviceAdapter.getItemPosition(address))
    }

    /**
     * On API 30 and above the real metrics come from the activity's display, and if display is
     * null the metrics keep their default zero values. Older versions use the deprecated
     * defaultDisplay.
     */
    private fun setUpRecyclerView() {
        val displayMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display?.getRealMetrics(displayMetrics)
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
        }

        layoutManager = BtDevicesLayoutManager(1.0F)
            .setChildDecorateHelper(VerticalSampleChildDecorateHelper())
        layoutManager.displayMetrics = displayMetrics

        // 150 is converted with toPX before being set, and the layout manager is fully configured
        // before it is assigned to the RecyclerView.
        layoutManager._margin = 150.toPX
        layoutManager.maxItemLayoutCount = 4
        layoutManager.shrinked = false

        val snapHelper = SimpleSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.layoutManager = layoutManager
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.adapter = pairingDeviceAdapter
    }

    /**
     * Replaces the adapter's list with the current paired devices; called at start and before
     * every search, so newly paired devices appear.
     */
    private fun setPairedDevices() {
        pairingDeviceAdapter.setDevices(bluetoothDiscovery.getPairedDevices().toList())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Runs from the scan button, the auto-scan and EasyPermissions after a grant. gpsRequest is
     * asynchronous, so the search starts without waiting for the location dialog.
     */
    @AfterPermissionGranted(LOCATION_PERMISSION_REQUEST_CODE)
    private fun startDiscoveryWithPermission() {
        if (EasyPermissions.hasPermissions(this, LOCATION_PERMISSION)) {
            gpsRequest()
            setPairedDevices()
            viewModel.startSearch()
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.location_permission_rationale),
                LOCATION_PERMISSION_REQUEST_CODE,
                LOCATION_PERMISSION
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
    }

    companion object {

        private const val LOCATION_PERMISSION_REQUEST_CODE = 1
        private const val LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION

        private var mToolbarVisibility: Int = View.GONE

        /**
         * A null context skips startActivity, but the transition override casts context to
         * Activity, so callers must pass an Activity.
         */
        fun start(context: Context?, toolbarVisibility: Int = View.GONE) {
            mToolbarVisibility = toolbarVisibility
            val intent = Intent(context, ConnectionsActivity::class.java)
            context?.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.enter, R.anim.exit)
        }
    }

    /**
     * Subscriptions and pending auto-scan callbacks are released before the activity is torn down.
     */
    override fun onDestroy() {
        onDestroyDisposables.clear()
        autoScanHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Order matters: the device is remembered for the pairing-state observer, the view model is
     * given the target, and only then is the connection started and the card shown as connecting.
     */
    override fun onConnectButtonClicked(device: BluetoothDevice) {
        deviceRequestedToConnect = device
        viewModel.tryToConnectToDevice(device)
        viewModel.initiateConnection()
        pairingDeviceAdapter.setDeviceConnecting(device.address)
    }

    /**
     * The device argument is not used; the view model disconnects whatever it is connected to.
     */
    override fun onDisconnectButtonClicked(device: BluetoothDevice) {
        viewModel.disconnectFromDevice()
    }

    /**
     * Runs only when location is off. It asks Play services whether high-accuracy location with
     * BLE is satisfied, and setAlwaysShow asks for the dialog to be shown whenever location has to
     * be turned on.
     */
    private fun gpsRequest() {
        if (!isGpsAvailable()) {
            val locationRequest = LocationRequest.create().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
            builder.setNeedBle(true)
            builder.setAlwaysShow(true)

            val client: SettingsClient? = LocationServices.getSettingsClient(this)
            val task: Task<LocationSettingsResponse>? =
                client?.checkLocationSettings(builder.build())

            // getResult throws ApiException when the settings are not met; only
            // RESOLUTION_REQUIRED opens the system dialog, with request code 100 matched in
            // onActivityResult, and other status codes are dropped.
            task?.addOnCompleteListener {
                try {
                    it.getResult(ApiException::class.java)
                } catch (exception: ApiException) {
                    when (exception.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                            try {
                                // Cast to a resolvable exception.
                                val resolvable: ResolvableApiException =
                                    exception as ResolvableApiException
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().
                                resolvable.startResolutionForResult(
                                    this,
                                    100
                                )
                            } catch (e: IntentSender.SendIntentException) {
                                // Ignore the error.
                            } catch (e: ClassCastException) {
                                // Ignore, should be an impossible error.
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * API 28 and above ask LocationManager directly; older versions read the LOCATION_MODE secure
     * setting, which is treated as off when it is missing.
     */
    private fun isGpsAvailable(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            (getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled
        } else {
            Settings.Secure.getInt(
                contentResolver,
                Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            ) != Settings.Secure.LOCATION_MODE_OFF
        }
    }

    /**
     * Code 100 with RESULT_OK means the user turned location on from the settings dialog, so a new
     * search starts; a cancelled dialog starts nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Check for the integer request code originally supplied to startResolutionForResult().
        if (requestCode == 100) {
            when (resultCode) {
                Activity.RESULT_OK -> viewModel.startSearch()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
