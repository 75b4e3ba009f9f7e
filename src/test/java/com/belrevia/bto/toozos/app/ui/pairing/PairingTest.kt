/*
 * Tests pairing through ConnectionsActivity with the bonded device from useBondedGlassesMock.
 * openPairingFromHome stores consent, follows the launcher to HomeActivity and opens pairing from
 * its connect button. The tests then connect, fail and retry through the Glasses shadow,
 * disconnect, scan after a permission when nothing is bonded, and switch Bluetooth on when it is
 * off. idleUntil polls up to 100 times at 50 ms, about 5 seconds, for answers that arrive on other
 * threads.
 */
package com.belrevia.bto.toozos.app.ui.pairing

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ui.home.acceptConsentAndCancelOnboarding
import com.belrevia.bto.toozos.app.ui.home.useBondedGlassesMock
import com.belrevia.bto.toozos.app.ui.home.home.HomeActivity
import com.belrevia.bto.toozos.app.ui.home.idle
import com.belrevia.bto.toozos.app.ui.home.idleUntil
import com.belrevia.bto.toozos.app.ui.home.screenshot
import com.belrevia.bto.toozos.app.ui.home.startFromLauncher
import com.belrevia.bto.toozos.app.ui.home.startNext
import com.belrevia.bto.toozos.app.ui.home.tap
import com.belrevia.bto.toozos.app.ui.home.viewWithText
import com.belrevia.bto.toozos.app.ui.pairing.newpairing.ConnectionsActivity
import com.belrevia.bto.toozos.service.GLASSES_PACKAGE
import com.belrevia.bto.toozos.service.Glasses
import com.belrevia.bto.toozos.service.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PairingTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The card of the device named [name], brought to the front of the list as a swipe would. */
    private fun item(pairing: ConnectionsActivity, name: String): View {
        val list = pairing.findViewById<RecyclerView>(R.id.bt_devices_recyclerView)
        // If no attached row shows the name, the list scrolls to the adapter position of ADDRESS
        // and lays out again before searching; first throws if the row is still not attached.
        if ((0 until list.childCount).none { viewWithText(list.getChildAt(it), name) != null }) {
            list.scrollToPosition(pairing.pairingDeviceAdapter.getItemPosition(ADDRESS))
            idle()
        }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { viewWithText(it, name) != null }
    }

    /** From the start to Home, then pairing from the disconnected overlay. */
    private fun openPairingFromHome(): Pair<HomeActivity, ConnectionsActivity> {
        useBondedGlassesMock(app)
        // Stored consent and a cancelled onboarding make the launcher path end on Home rather than
        // on onboarding.
        acceptConsentAndCancelOnboarding(app)
        val home = startFromLauncher() as HomeActivity
        tap(home.findViewById(R.id.connect_button))
        // The cast fails unless the connect button started ConnectionsActivity.
        return home to startNext(home) as ConnectionsActivity
    }

    @Test
    fun pairsTheBondedGlassesThroughServiceCoreAndReturnsHome() {
        val (home, pairing) = openPairingFromHome()
        println("pairing texts: ${screenshot(pairing, "pairing")}")
        item(pairing, "glasses mock").findViewById<View>(R.id.button_connect).performClick()
        // Connecting finishes the pairing screen and starts Home, and the address stored as last
        // connected is ADDRESS.
        assertTrue(idleUntil { pairing.isFinishing })
        assertEquals(HomeActivity::class.java.name, shadowOf(pairing).nextStartedActivity.component!!.className)
        assertTrue(home.connectivityManager.isConnected())
        assertEquals(ADDRESS, home.glassParameters.getLastConnectedDeviceAddress())
        // Home shows the configured glasses and their battery (assets/bluetooth-mock/configuration.yml)
        assertTrue(idleUntil { screenshot(home, "home-paired").containsAll(listOf("glasses mock", "Connected", "80%")) })
    }

    @Test
    @Config(shadows = [Glasses::class], instrumentedPackages = [GLASSES_PACKAGE])
    fun aFailedConnectionShowsTryAgainWhichConnectsAgain() {
        val (_, pairing) = openPairingFromHome()
        // the glasses take CONNECT in but do not answer: the link gives up after 5 s
        Glasses.deaf = true
        item(pairing, "glasses mock").findViewById<View>(R.id.button_connect).performClick()
        // A local function, so each check looks the card up again instead of holding a View the
        // list may rebind.
        fun card() = item(pairing, "glasses mock")
        // Waits up to 15 seconds, longer than the 5 second give-up noted above.
        await("the fail state", seconds = 15) { card().findViewById<View>(R.id.button_try_again).visibility == View.VISIBLE }
        println("failed texts: ${screenshot(pairing, "pairing-failed")}")
        // the glasses drop the link they never answered on, and answer again
        Glasses.glasses!!.disconnect()
        Glasses.deaf = false
        card().findViewById<View>(R.id.button_try_again).performClick()
        idle()
        // Try again hides after a single idle, before the new connection completes.
        assertEquals(View.GONE, card().findViewById<View>(R.id.button_try_again).visibility)
        assertTrue(idleUntil { pairing.isFinishing })
        assertTrue(pairing.connectivityManager.isConnected())
    }

    @Test
    fun disconnectForgetsTheDevice() {
        val (home, pairing) = openPairingFromHome()
        item(pairing, "glasses mock").findViewById<View>(R.id.button_connect).performClick()
        assertTrue(idleUntil { home.connectivityManager.isConnected() })
        // A second ConnectionsActivity built directly shows the connected device with its
        // disconnect button.
        val again = Robolectric.buildActivity(ConnectionsActivity::class.java).setup().get()
        idle()
        item(again, "glasses mock").findViewById<View>(R.id.button_disconnect).performClick()
        assertTrue(idleUntil { !home.connectivityManager.isConnected() })
        // Disconnecting also clears the stored last connected address.
        assertNull(home.glassParameters.getLastConnectedDeviceAddress())
    }

    @Test
    fun scansAfterThePermissionWhenNoGlassesAreBonded() {
        // the real adapter, with nothing bonded
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        acceptConsentAndCancelOnboarding(app)
        val pairing = Robolectric.buildActivity(ConnectionsActivity::class.java).setup().get()
        // One second of main looper time lets the screen ask for its permission.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val request = shadowOf(pairing).lastRequestedPermission
        // single throws unless exactly one permission was asked for.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // 0 is PERMISSION_GRANTED, so the result reports the permission as granted.
        pairing.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        idle()
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering)
    }

    @Test
    fun switchesBluetoothOnWhenItIsOff() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        acceptConsentAndCancelOnboarding(app)
        Robolectric.buildActivity(ConnectionsActivity::class.java).setup()
        idle()
        // Building the screen with the adapter off leaves it enabled after one idle.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled)
    }

    private companion object {
        /**
         * The address useBondedGlassesMock gives the bonded device, used to find its row in the
         * adapter and to check the stored last connection.
         */
        const val ADDRESS = "00:11:22:33:44:55"
    }
}
