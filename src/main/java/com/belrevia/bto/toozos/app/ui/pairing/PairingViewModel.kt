/*
 * Drives the pairing screens through a state machine published as LiveData. initialize registers
 * this object as a discovery listener, subscribes to connection status and picks the first state
 * from whether Bluetooth is on and whether a bonded device passes the name filter. startSearch
 * moves to DISCOVERY and starts scanning; matching devices flow out through foundDevices, while
 * searchingState follows discovery start and finish. tryToConnectToDevice stores a device and
 * moves to FINALIZATION, then initiateConnection passes its address to the connectivity manager,
 * whose Connected or Disconnected status becomes SUCCESS or FAIL. onCleared undoes initialize's
 * registrations and subscriptions.
 */
package com.belrevia.bto.toozos.app.ui.pairing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.belrevia.bto.lib.bluetooth.discovery.BluetoothDiscovery.OnDeviceDiscoveredListener
import com.belrevia.bto.lib.bluetooth.discovery.BluetoothDiscovery.OnDiscoveryStatusChangedListener
import com.belrevia.bto.lib.bluetooth.discovery.BluetoothDiscovery
import com.belrevia.bto.lib.bluetooth.model.BluetoothDevice
import com.belrevia.bto.lib.bluetooth.model.BluetoothDiscoveryStatus
import com.belrevia.bto.lib.bluetooth.model.BluetoothDiscoveryStatus.DISCOVERY_FINISHED
import com.belrevia.bto.lib.bluetooth.model.BluetoothDiscoveryStatus.DISCOVERY_STARTED
import com.belrevia.bto.lib.bluetooth.state.BluetoothState
import com.belrevia.bto.toozos.app.ui.pairing.PairingState.CHOOSER
import com.belrevia.bto.toozos.app.ui.pairing.PairingState.DISCOVERY
import com.belrevia.bto.toozos.app.ui.pairing.PairingState.ENABLE_BLUETOOTH
import com.belrevia.bto.toozos.app.ui.pairing.PairingState.FAIL
import com.belrevia.bto.toozos.app.ui.pairing.PairingState.FINALIZATION
import com.belrevia.bto.toozos.app.ui.pairing.PairingState.SUCCESS
import com.belrevia.bto.toozos.bluetooth.discovery.DeviceDiscoveryFilter
import com.belrevia.bto.toozos.managers.connectivity.Connected
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager
import com.belrevia.bto.toozos.managers.connectivity.Disconnected
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.concurrent.thread
import timber.log.Timber

/**
 * A view model for the Fragments that deal with changing the pairing state.
 */
@Singleton
class PairingViewModel @Inject constructor(
  application: Application,
  private val bluetoothState: BluetoothState,
  private val bluetoothDiscovery: BluetoothDiscovery,
  private val connectivityManager: ConnectivityManager
) : AndroidViewModel(application), OnDiscoveryStatusChangedListener, OnDeviceDiscoveredListener {

  val pairingState = MutableLiveData<PairingState>()
  /**
   * Carries one device per post rather than a list, so observers must collect devices themselves;
   * posts arriving faster than the main thread handles them collapse to the latest.
   */
  val foundDevices = MutableLiveData<BluetoothDevice>()

  /**
   * Kept between calls so tryToConnectToDevice with no argument and the delayed initiateConnection
   * reuse the last chosen device.
   */
  private var deviceToConnectTo: BluetoothDevice? = null

  /**
   * Starts at false, so a new subscriber immediately gets "not searching" before any discovery
   * event arrives.
   */
  private val searchingStateSubject = BehaviorSubject.createDefault(false)
  val searchingState: Observable<Boolean> = searchingStateSubject

  private val disposables = CompositeDisposable()

  private fun changeState(newState: PairingState) {
    Timber.d("Change state: $newState")
    // postValue lets this run from the Rx subscription and the background thread in
    // enableBluetooth, not only the main thread.
    pairingState.postValue(newState)
  }

  fun initialize() {
    observeBluetoothEvents()

    connectivityManager.connectionStatus
      .subscribe {
        // Any other status leaves the pairing state unchanged.
        when (it) {
          is Connected -> changeState(SUCCESS)
          is Disconnected -> changeState(FAIL)
          else -> {}
        }
      }
      .addTo(disposables)

    if (!bluetoothState.isEnabled()) {
      changeState(ENABLE_BLUETOOTH)
    } else {
      val bondedDevices = bluetoothDiscovery.getPairedDevices()

      // If Bluetooth is on but no bonded device matches, no state is posted here and pairingState
      // keeps its previous value.
      if (bondedDevices.any { DeviceDiscoveryFilter.deviceNameMatches(it.name) }) {
        Timber.d("CHFI chooser 1")
        changeState(CHOOSER)
      }
    }
  }

  fun startSearch() {
    Timber.d("Start search")
    changeState(DISCOVERY)
    bluetoothDiscovery.startDiscovery()
  }

  override fun onCleared() {
    super.onCleared()
    Timber.d("On cleared")
    disposables.clear()
    bluetoothDiscovery.stopDiscovery()
    bluetoothDiscovery.removeOnDiscoveryStatusChangedListener(this)
    bluetoothDiscovery.removeOnDeviceDiscoveredListener(this)
  }

  private fun observeBluetoothEvents() {
    bluetoothDiscovery.addOnDiscoveryStatusChangedListener(this)
    bluetoothDiscovery.addOnDeviceDiscoveredListener(this)
  }

  /**
   * The default reuses the stored device, so a bare call retries it; passing null clears the
   * stored device.
   */
  fun tryToConnectToDevice(device: BluetoothDevice? = deviceToConnectTo) {
    deviceToConnectTo = device
    changeState(FINALIZATION)
    // initiateConnection() should be called now
  }

  fun initiateConnection() {
    // Copied to a local so the null check smart-casts for the address read below.
    val device = deviceToConnectTo

    if (device != null) {
      Timber.d("CONFAIL connectToDevice($deviceToConnectTo)")
      connectivityManager.connectToDevice(device.address)
    } else { // No device chosen: fall back to the chooser or discovery so the user can try again
      Timber.e("CONFAIL connectToDevice() called but device was null. Changing state to CHOOSER")
      Timber.d("CHFI chooser 2")
      if (!bluetoothState.isEnabled()) {
        changeState(ENABLE_BLUETOOTH)
      } else {
        val bondedDevices = bluetoothDiscovery.getPairedDevices()

        if (bondedDevices.any { DeviceDiscoveryFilter.deviceNameMatches(it.name) }) {
          changeState(CHOOSER)
        } else {
          // No matching bonded device exists, so scanning is the only route.
          changeState(DISCOVERY)
        }
      }
    }
  }

  fun disconnectFromDevice() {
    connectivityManager.disconnectFromDevice(true)
  }

  fun enableBluetooth() {
    bluetoothState.setEnabled(true)
    // Give the adapter a second to come up before connecting.
    thread {
      // The sleep blocks only this worker thread; initiateConnection then posts state through
      // postValue.
      Thread.sleep(1000)
      initiateConnection()
    }
  }

  override fun onDiscoveryStatusChanged(bluetoothDiscoveryStatus: BluetoothDiscoveryStatus) {
    when (bluetoothDiscoveryStatus) {
      // Any other status leaves searchingState as it was.
      DISCOVERY_STARTED -> searchingStateSubject.onNext(true)
      DISCOVERY_FINISHED -> searchingStateSubject.onNext(false)
      else -> {}
    }
  }

  override fun onDeviceDiscovered(bluetoothDevice: BluetoothDevice) {
    if (DeviceDiscoveryFilter.deviceNameMatches(bluetoothDevice.name)) {
      Timber.d("$this Device discovered, name: ${bluetoothDevice.name}, address: ${bluetoothDevice.address}")
      foundDevices.postValue(bluetoothDevice)
    } else {
      // Non-matching devices are only logged and never reach foundDevices.
      Timber.e("Filtered out ${bluetoothDevice.name}")
    }
  }
}
