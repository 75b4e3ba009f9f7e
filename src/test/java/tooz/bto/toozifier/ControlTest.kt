package tooz.bto.toozifier

import android.content.Context
import android.os.Looper
import android.os.Message
import android.telephony.TelephonyManager
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.common.message.GainControlMessage
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job: control of the glasses passes between apps (and to call or DND cards for a while); each app hears it. */
@RunWith(RobolectricTestRunner::class)
class ControlTest {

    @Test
    fun appInFocusGainsControlAndLosesItToTheNextOne() {
        val app = startWithGlassesConnected()
        // Without a title argument the client registers as "Tester", the name that gainControl
        // uses later.
        val (_, tester) = register(app)
        tester.waitFor("onControlGained")

        // the newer app's card comes into focus on the glasses
        val (_, other) = register(app, "Other")

        other.waitFor("onControlGained")
        tester.waitFor("onControlLost")
    }

    @Test
    fun gainControlIntentGivesControlBack() {
        val app = startWithGlassesConnected()
        val (_, tester) = register(app)
        val (_, other) = register(app, "Other")
        other.waitFor("onControlGained")

        gainControl(app, "Tester")

        // Two onControlGained events: the first came at registration and the second after the
        // gain-control message.
        idleUntil("control gained again") { tester.events.count { it == "onControlGained()" } == 2 }
        other.waitFor("onControlLost")
    }

    @Test
    fun doNotDisturbCardInterruptsControlForAWhile() {
        val app = startWithGlassesConnected()
        val (_, tester) = register(app)
        tester.waitFor("onControlGained")

        // the user switches do-not-disturb on the phone: its card shows on the glasses
        app.connectivityManager.messageCommunicator.sendDndModeChangedNotification()

        // The interruption reports its length, 3000 ms.
        assertEquals("onControlInterrupted(3000)", tester.waitFor("onControlInterrupted"))
        // Moving the clock past those 3000 ms is what lets control return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        idleUntil("control back") { tester.events.count { it == "onControlGained()" } == 2 }
    }

    @Test
    fun incomingCallInterruptsControl() {
        val app = startWithGlassesConnected()
        // Phone notifications are switched on before registering, then the call state is changed.
        SettingsParameters(MultiprocessPreferences.getDefaultSharedPreferences(app)).setPhoneNotificationsEnabled(true)
        val (_, tester) = register(app)
        tester.waitFor("onControlGained")

        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_RINGING, "+49891234")

        assertEquals("onControlInterrupted(3000)", tester.waitFor("onControlInterrupted"))
    }

    /** What ServiceCore does with a `gain_control` start intent for [appName] of its package. */
    private fun gainControl(context: Context, appName: String) {
        val gainControl = GainControlMessage(AppId(context.packageName, appName))
        // Sends the message that the start intent would produce straight to the application's
        // Messenger, with the message type as what and the message as the bundle; the !! fails the
        // test if there is no Messenger.
        ToozieApplication.getMessenger(context)!!.send(Message.obtain(null, gainControl.messageType).apply { data = gainControl.toBundle() })
    }
}
