/*
 * Checks under Robolectric that the discovery and state receivers turn system Bluetooth broadcasts
 * into listener calls. Each test builds a receiver on the shadow application and adapter and
 * registers listeners that record what they hear. It then sends broadcasts through broadcast and
 * compares the recorded list, in order. The discovery test also checks that bonded devices set on
 * the shadow adapter come back as model devices.
 */
package com.belrevia.bto.lib.bluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.belrevia.bto.lib.bluetooth.discovery.BluetoothDiscovery
import com.belrevia.bto.lib.bluetooth.discovery.BluetoothDiscoveryReceiver
import com.belrevia.bto.lib.bluetooth.model.BluetoothDevice
import com.belrevia.bto.lib.bluetooth.model.BluetoothDiscoveryStatus
import com.belrevia.bto.lib.bluetooth.state.BluetoothState
import com.belrevia.bto.lib.bluetooth.state.BluetoothStateReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice

@RunWith(RobolectricTestRunner::class)
class BluetoothReceiversTest {

    private val application = RuntimeEnvironment.getApplication()
    private val adapter = (application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    /**
     * Idling the main looper delivers the broadcast to registered receivers before this returns,
     * so the assertions that follow see its effect; without the idle the recorded lists would stay
     * empty.
     */
    private fun broadcast(intent: Intent) {
        application.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun discoveryPassesTheSystemsBroadcastsAndPairedDevicesOn() {
        // BLUETOOTH_CONNECT guards Bluetooth device calls on newer platform levels, so it is
        // granted before any receiver reads a device.
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val glasses = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55").also {
            shadowOf(it).setName("glasses")
            shadowOf(it).setBondState(android.bluetooth.BluetoothDevice.BOND_BONDED)
        }
        shadowOf(adapter).setBondedDevices(setOf(glasses))
        val discovery = BluetoothDiscoveryReceiver(application, adapter)
        // Both listener kinds write to one list, so the assertion also checks how status changes
        // and found devices interleave.
        val events = mutableListOf<Any>()
        discovery.addOnDiscoveryStatusChangedListener(object : BluetoothDiscovery.OnDiscoveryStatusChangedListener {
            override fun onDiscoveryStatusChanged(bluetoothDiscoveryStatus: BluetoothDiscoveryStatus) { events.add(bluetoothDiscoveryStatus) }
        })
        discovery.addOnDeviceDiscoveredListener(object : BluetoothDiscovery.OnDeviceDiscoveredListener {
            override fun onDeviceDiscovered(bluetoothDevice: BluetoothDevice) { events.add(bluetoothDevice) }
        })

        broadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED))
        broadcast(Intent(android.bluetooth.BluetoothDevice.ACTION_FOUND).putExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE, glasses))
        broadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))

        // The expected model holds the shadow device's name and address with true, the device
        // having been set BOND_BONDED; the same value must come from ACTION_FOUND and from the
        // paired set.
        val model = BluetoothDevice("glasses", "00:11:22:33:44:55", true)
        assertEquals(listOf(BluetoothDiscoveryStatus.DISCOVERY_STARTED, model, BluetoothDiscoveryStatus.DISCOVERY_FINISHED), events)
        assertEquals(setOf(model), discovery.getPairedDevices())
    }

    @Test
    fun stateListenersHearOnlyFinishedSwitches() {
        val state = BluetoothStateReceiver(application, adapter)
        val changes = mutableListOf<Boolean>()
        state.addListener(object : BluetoothState.OnStateChangedListener {
            override fun onStateChanged(enabled: Boolean) { changes.add(enabled) }
        })

        // TURNING_OFF must not reach listeners, so three broadcasts yield two changes: OFF gives
        // false and ON gives true.
        for (newState in listOf(BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_ON)) {
            broadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, newState))
        }

        assertEquals(listOf(false, true), changes)
    }
}
