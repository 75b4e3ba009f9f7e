/*
 * Tracks the link to a remote device and sends connect and disconnect requests through the message
 * communicator. A connect request made before onReadyToConnect is held, and it is replayed later
 * from the last requested address or from the stored one. The callbacks
 * onConnectedWithRemoteDevice, onDisconnectedFromRemoteDevice and onConnectionError push status
 * into a behavior subject and errors into a publish subject. On connect, the manager also checks
 * the Bluetooth headset profile to decide which value to post as the headset popup flag.
 */
package com.belrevia.bto.toozos.managers.connectivity

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context

import androidx.lifecycle.LiveData

import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters
import com.belrevia.bto.toozos.listeners.DeviceCallbackListener
import com.belrevia.bto.toozos.managers.MessageCommunicator
import com.belrevia.bto.toozos.managers.MessageCoordinator
import com.belrevia.bto.toozos.model.RemoteDevice
import com.belrevia.bto.toozos.util.SingleLiveData

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import timber.log.Timber

class ConnectivityManager
@Inject constructor(
    val context: Context,
    val glassParameters: GlassParameters,
    messageCoordinator: MessageCoordinator,
    val messageCommunicator: MessageCommunicator,
    private val bluetoothAdapter: BluetoothAdapter?
) {

    var lastReportedBatteryPercentage: Int = 0
    val deviceCallbackListeners = arrayListOf<DeviceCallbackListener>()
    private var readyToConnect: Boolean = false
    private var tryAutoConnectAfterReady = false
    // Starts as Disconnected and replays the latest status to each new subscriber, so isConnected
    // can read it synchronously.
    private val connectionStatusSubject =
        BehaviorSubject.createDefault<ConnectionStatus>(Disconnected)
    val connectionStatus: Observable<ConnectionStatus> = connectionStatusSubject
    private val showHeadSetProfilePopupLiveData: SingleLiveData<Boolean> = SingleLiveData()
    fun headSetProfilePopupLiveData(): LiveData<Boolean> {
        return showHeadSetProfilePopupLiveData
    }

    var lastRequestedDeviceAddress: String? = null

    // blockingFirst returns at once because the behavior subject always holds a value.
    fun isConnected(): Boolean {
        return connectionStatus.blockingFirst() is Connected
    }

    // Emits the failing device address; as a publish subject it does not replay earlier errors to
    // late subscribers.
    private val connectionErrorSubject = PublishSubject.create<String>()
    val connectionError: Observable<String> = connectionErrorSubject

    // Both message classes receive this manager before the service connection is started.
    init {
        Timber.d("INSTNC init")
        messageCoordinator.bindConnectivityManager(this)
        messageCommunicator.bindConnectivityManager(this)
        messageCommunicator.connectToService(context.applicationContext)
    }

    fun addDeviceCallbackListener(listener: DeviceCallbackListener) {
        Timber.d("CONNLIST addDeviceCallbackListener($listener)")
        deviceCallbackListeners.add(listener)
    }

    // add does not check for duplicates and remove drops only the first match, so a listener added
    // twice stays registered after one removal.
    fun removeDeviceCallbackListener(listener: DeviceCallbackListener) {
        Timber.d("CONNLIST removeDeviceCallbackListener($listener)")
        if (deviceCallbackListeners.contains(listener)) {
            deviceCallbackListeners.remove(listener)
        }
    }

    fun clearDeviceCallbackListeners() {
        Timber.d("CONNLIST clearDeviceCallbackListeners()")
        deviceCallbackListeners.clear()
    }

    // Clearing the requested address stops onReadyToConnect from reconnecting to it; passing true
    // also forgets the stored address, so a later ready signal finds nothing to connect to.
    fun disconnectFromDevice(removeLastConnectedDevice: Boolean) {
        Timber.d("CNCTS disconnectFromDevice")
        lastRequestedDeviceAddress = null
        messageCommunicator.sendDisconnectMessage()
        if (removeLastConnectedDevice) {
            glassParameters.removeLastConnectedDeviceAddress()
        }
    }

    // Sends the connect message only once ready; otherwise the address is remembered and the flag
    // makes onReadyToConnect retry it.
    fun connectToDevice(address: String) {
        Timber.d("Connect to device: $address")
        lastRequestedDeviceAddress = address
        if (readyToConnect) {
            messageCommunicator.sendConnectMessage(address)
        } else {
            tryAutoConnectAfterReady = true
        }
    }

    // Stores the device as the last connected one before publishing Connected, then asks the
    // communicator to refresh its status.
    fun onConnectedWithRemoteDevice(device: RemoteDevice) {
        glassParameters.setLastConnectedDevice(device)
        connectionStatusSubject.onNext(Connected(device)).also {
            Timber.d("Next connection status: Connected($device.address)")
        }
        messageCommunicator.updateStatus()

        // With no adapter, no popup flag is posted; the proxy is read once and then closed inside
        // the callback.
        this.bluetoothAdapter?.getProfileProxy(this.context, object : BluetoothProfile.ServiceListener {
            override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
                // Show the headset popup only if no connected headset device is a tooz device
                showHeadSetProfilePopupLiveData.postValue(
                    proxy?.let {bluetoothProfile ->
                        bluetoothProfile.connectedDevices.all {bluetoothDevice ->
                            bluetoothDevice.name?.lowercase()?.contains("tooz") != true
                        }
                    } ?: run {
                        // A null proxy posts false.
                        false
                    }
                )
                bluetoothAdapter?.closeProfileProxy(profile,proxy)
            }

            override fun onServiceDisconnected(profile: Int) {
                showHeadSetProfilePopupLiveData.postValue(false)
            }
        }, BluetoothProfile.HEADSET)
    }

    // Also withdraws the headset popup flag.
    fun onDisconnectedFromRemoteDevice() {
        showHeadSetProfilePopupLiveData.postValue(false)
        connectionStatusSubject.onNext(Disconnected).also {
            Timber.d("Next connection status: Disconnected")
        }
    }

    fun release(context: Context) {
        messageCommunicator.unBind(context)
    }

    // The ready flag is set first so that connectToDevice, called below, sends at once. If already
    // connected, nothing else happens. With the flag false, a null requested address still falls
    // back to the stored device, while a non-null one was already sent while ready and is not
    // resent.
    fun onReadyToConnect() {
        readyToConnect = true
        if (isConnected()) {
            return
        }
        if (tryAutoConnectAfterReady) {
            tryToConnectWithLastConnectedDevice()
        } else {
            Timber.e("CONFAIL tryAutoConnectAfterReady false $lastRequestedDeviceAddress")
            if (lastRequestedDeviceAddress == null) {
                tryToConnectWithLastConnectedDevice()
            }
        }
    }

    // Prefers the address requested in this session over the one saved in glass parameters; if
    // neither exists, nothing is sent.
    private fun tryToConnectWithLastConnectedDevice() {
        Timber.d("Try to connect to last connected device")
        lastRequestedDeviceAddress?.let {
            Timber.d("CONFAIL tryToConnectWithLastConnectedDevice $it")
            connectToDevice(it)
        } ?: run {
            glassParameters.getLastConnectedDeviceAddress()?.let {
                connectToDevice(it)
            }
        }
    }

    fun onConnectionError(deviceAddress: String) {
        connectionErrorSubject.onNext(deviceAddress)
    }
}
