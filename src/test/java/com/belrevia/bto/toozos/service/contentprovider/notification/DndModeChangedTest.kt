/*
 * Launches the home screen the way a user would, with a bonded glasses mock, consent accepted and
 * onboarding cancelled, and with the mock's address stored as the last connected device. It waits
 * until the glasses are connected and have a frame. It then taps the Do Not Disturb button and
 * checks that a DndModeChangedContentProvider card shows the new state and is later removed.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification

import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters
import com.belrevia.bto.toozos.app.ui.home.acceptConsentAndCancelOnboarding
import com.belrevia.bto.toozos.app.ui.home.home.HomeActivity
import com.belrevia.bto.toozos.app.ui.home.startFromLauncher
import com.belrevia.bto.toozos.app.ui.home.tap
import com.belrevia.bto.toozos.app.ui.home.useBondedGlassesMock
import com.belrevia.bto.toozos.model.RemoteDevice
import com.belrevia.bto.toozos.service.GLASSES_PACKAGE
import com.belrevia.bto.toozos.service.Glasses
import com.belrevia.bto.toozos.service.await
import com.belrevia.bto.toozos.service.contentProviders
import com.belrevia.bto.toozos.service.texts
import com.belrevia.bto.toozos.service.view
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Glasses::class], instrumentedPackages = [GLASSES_PACKAGE])
class DndModeChangedTest {

    @Test
    fun switchingDndOnHomeShowsTheNewStateOnTheGlassesForAWhile() {
        // Cleared so frames from earlier tests cannot satisfy the connection wait.
        Glasses.received.clear()
        val app = RuntimeEnvironment.getApplication() as ToozieApplication
        useBondedGlassesMock(app)
        acceptConsentAndCancelOnboarding(app)
        // The mock's address is stored before launch, so the home screen starts with it as the
        // last connected device.
        GlassParameters(MultiprocessPreferences.getDefaultSharedPreferences(app)).setLastConnectedDevice(RemoteDevice("glasses mock", Glasses.ADDRESS))
        val home = startFromLauncher() as HomeActivity
        await("glasses connected", seconds = 20) { home.connectivityManager.isConnected() && Glasses.frames().isNotEmpty() }
        // Null while no DND card is registered.
        fun card() = contentProviders(app).getRegisteredContentProviders().filterIsInstance<DndModeChangedContentProvider>().singleOrNull()

        tap(home.binding.doNotDisturbToozFloatingActionButton)
        await("DND-on card") { card()?.let { "Do Not Disturb is on" in texts(view(it, "dndModeChangedNotificationFocusView")) } == true }
        // No clock is advanced here, so the card's time runs out in real time within await's
        // limit.
        await("DND card gone after its time") { card() == null }
    }
}
