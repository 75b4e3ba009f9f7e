/*
 * Tests the call card from ringing to ended, answered with A_1S and ended with A_1L. Phone shadows
 * TelecomManager so that answering or ending a call reports the matching call state through the
 * shadow TelephonyManager. Contacts resolves the one test number to a name. phone() connects the
 * glasses, grants the phone permissions, enables phone notifications and registers Contacts under
 * the contacts authority, and then returns the telephony service. The tests move the call state
 * and wait for the card's texts. They also advance the main looper by three seconds to let an
 * ended card expire.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification.call

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.service.GLASSES_PACKAGE
import com.belrevia.bto.toozos.service.Glasses
import com.belrevia.bto.toozos.service.await
import com.belrevia.bto.toozos.service.contentProviders
import com.belrevia.bto.toozos.service.press
import com.belrevia.bto.toozos.service.settle
import com.belrevia.bto.toozos.service.startWithGlasses
import com.belrevia.bto.toozos.service.texts
import com.belrevia.bto.toozos.service.view
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTelecomManager
import tooz.bto.toozifier.button.Button
import java.time.Duration

/** The phone's call handling: answering or ending a call changes the call state, as the phone reports it. */
@Implements(TelecomManager::class)
class Phone : ShadowTelecomManager() {
    @Implementation
    override fun acceptRingingCall() = callState(TelephonyManager.CALL_STATE_OFFHOOK)

    @Implementation
    override fun endCall() = true.also { callState(TelephonyManager.CALL_STATE_IDLE) }

    private fun callState(state: Int) {
        val telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)
        // The state is posted to the main looper, so listeners hear it after the button handling
        // returns rather than inside the call.
        Handler(Looper.getMainLooper()).post { shadowOf(telephony).setCallState(state) }
    }
}

/** The phone's contacts: one contact. */
class Contacts : ContentProvider() {
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply { if (uri.lastPathSegment == NUMBER) addRow(arrayOf(1, "Anna Berg", null)) }
    /**
     * onCreate returns true so the provider counts as started. The other methods do nothing and
     * report no rows changed.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/**
 * The caller's number in every ringing state, and the only number Contacts knows.
 */
private const val NUMBER = "+491701234567"

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Glasses::class, Phone::class], instrumentedPackages = [GLASSES_PACKAGE])
class CallCardTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The glasses connected, phone permissions granted and phone notifications on; the phone's telephony. */
    private fun phone(): TelephonyManager {
        startWithGlasses()
        settle()
        // Permissions are granted after the glasses connect and before phone notifications are
        // switched on.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.ANSWER_PHONE_CALLS)
        SettingsParameters(MultiprocessPreferences.getDefaultSharedPreferences(app)).setPhoneNotificationsEnabled(true)
        // Registered under ContactsContract.AUTHORITY, so the app's contact lookups reach
        // Contacts.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        return app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    /**
     * Null once the call card is gone.
     */
    private fun card() = contentProviders(app as ToozieApplication).getRegisteredContentProviders().filterIsInstance<CallContentProvider>().singleOrNull()

    /**
     * Texts of both the focus and prompt views together, or an empty list when there is no card.
     */
    private fun shown() = card()?.let { texts(view(it, "callNotificationFocusView")) + texts(view(it, "callNotificationPromptView")) }.orEmpty()

    @Test
    fun aCallIsShownFromRingingToEndedAndA1sAnswersA1lEnds() {
        val telephony = phone()
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, NUMBER)
        await("incoming call card") { shown().containsAll(listOf("Incoming call", "Anna Berg")) }
        // With Phone in place, the answer becomes OFFHOOK, which the card shows as "In call".
        press(Button.A_1S)
        await("in-call card") { shown().containsAll(listOf("In call", "Anna Berg")) }
        // A_1L ends the call, and Phone turns that into IDLE.
        press(Button.A_1L)
        await("call-ended card") { shown().containsAll(listOf("Call ended", "Anna Berg")) }
        // Three seconds on the main looper let the ended card's time run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        await("call card removed") { card() == null }

        // OFFHOOK with no ringing before it, after the previous call's card is gone, is shown as
        // an outgoing call.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        await("outgoing call card") { "Outgoing call" in shown() }
    }

    @Test
    fun aMissedCallTakesItsCardOffAtOnce() {
        val telephony = phone()
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, NUMBER)
        await("incoming call card") { "Incoming call" in shown() }
        // Ringing straight to IDLE with no answer is a missed call, and its card goes without
        // waiting for the three seconds.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE)
        await("call card removed") { card() == null }
    }

    @Test
    fun aCallWithinThreeSecondsOfAnEndedOneKeepsItsCard() {
        val telephony = phone()
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, NUMBER)
        await("incoming call card") { "Incoming call" in shown() }
        press(Button.A_1S)
        await("in-call card") { "In call" in shown() }
        press(Button.A_1L)
        await("call-ended card") { "Call ended" in shown() }

        // A new ringing state arrives while the ended card is still shown.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, NUMBER)
        await("second incoming call card") { "Incoming call" in shown() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // After the three seconds that would have removed the ended card, the same card still
        // shows the new incoming call.
        assertTrue(shown().toString(), "Incoming call" in shown())
    }
}
