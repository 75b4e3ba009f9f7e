package com.belrevia.bto.toozos.managers.connectivity

import com.belrevia.bto.lib.bluetooth.model.ConnectionState
import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters
import com.belrevia.bto.toozos.app.ui.home.acceptConsentAndCancelOnboarding
import com.belrevia.bto.toozos.app.ui.home.useBondedGlassesMock
import com.belrevia.bto.toozos.app.ui.home.home.HomeActivity
import com.belrevia.bto.toozos.app.ui.home.idleUntil
import com.belrevia.bto.toozos.app.ui.home.startFromLauncher
import com.belrevia.bto.toozos.model.RemoteDevice
import com.belrevia.bto.toozos.service.bluetooth.BluetoothManager
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConnectivityManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun reconnectsToTheLastDeviceWhenServiceCoreIsReadyAndReportsDisconnectedWhenTheLinkDrops() {
        useBondedGlassesMock(app)
        acceptConsentAndCancelOnboarding(app)
        GlassParameters(MultiprocessPreferences.getDefaultSharedPreferences(app))
            .setLastConnectedDevice(RemoteDevice("glasses mock", "00:11:22:33:44:55"))
        val manager = (startFromLauncher() as HomeActivity).connectivityManager
        val statuses = mutableListOf<ConnectionStatus>()
        manager.connectionStatus.subscribe { statuses += it }
        assertTrue(idleUntil { manager.isConnected() })
        assertEquals("00:11:22:33:44:55", (statuses.last() as Connected).device.address)
        // the link reports that it dropped, as the glasses' link does when they go out of range
        BluetoothManager.instance!!.onConnectionStateChanged(ConnectionState.Disconnected)
        assertTrue(idleUntil { statuses.last() == Disconnected })
    }
}
