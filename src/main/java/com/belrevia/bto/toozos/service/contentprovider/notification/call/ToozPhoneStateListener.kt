/*
 * Listens for telephony call-state changes and, when phone call notifications are allowed by the
 * settings and do-not-disturb parameters, forwards each change to the app messenger as a call card
 * message. Each accepted state is appended to the shared PhoneState history before the card is
 * built. sendCallMessage then reads that history to decide whether the card is shown, removed
 * after a delay, or removed at once. While the phone rings, a main-thread handler keeps resending
 * the card until the history moves on.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification.call

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.persistance.preferences.DoNotDisturbModeParameters
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.common.MessageType
import com.belrevia.bto.toozos.common.message.CallNotificationMessage
import com.belrevia.bto.toozos.common.message.CallNotificationMessage.CallCardState
import com.belrevia.bto.toozos.service.contentprovider.notification.allowPhoneCallNotification
import com.belrevia.bto.toozos.util.ContactData
import com.belrevia.bto.toozos.util.getContactDataForNumber

class ToozPhoneStateListener(
    private val context: Context,
    private val phoneState: PhoneState,
    private val settingsParameters: SettingsParameters,
    private val dndModeParameters: DoNotDisturbModeParameters) : PhoneStateListener() {

    /**
     * Bound to the main looper, so the ringing resend loop runs on the main thread whichever
     * thread delivers the callback.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun sendCallMessage(context: Context, contactData: ContactData) {
        // call notification message type
        val message = Message.obtain(null, MessageType.CALL_MESSAGE)

        // Traced: [IDLE, RINGING] gives SHOW; [IDLE, RINGING, OFFHOOK, IDLE] gives
        // CALL_ENDED_REMOVE_DELAYED; [IDLE, RINGING, IDLE] matches neither case, so an unanswered
        // call's card is removed immediately.
        val callCardState = when {
            phoneState.isAnsweringCall || phoneState.isIncomingCall || phoneState.isOutgoingCall -> CallCardState.SHOW
            phoneState.callEnded() -> CallCardState.CALL_ENDED_REMOVE_DELAYED
            else -> CallCardState.REMOVE_IMMEDIATELY
        }
        message.data = CallNotificationMessage(contactData.name, callCardState, contactData.image).toBundle()
        // When getMessenger returns null, the message is not sent and no error is raised.
        ToozieApplication.getMessenger(context)?.send(message)
    }

    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        super.onCallStateChanged(state, phoneNumber)

        // When notifications are not allowed, the state is not recorded either, so later checks
        // see only the transitions that were accepted.
        if (allowPhoneCallNotification(settingsParameters, dndModeParameters)) {
            // Appended before sendCallMessage so that its checks see this state as the last entry.
            phoneState.phoneStates.add(state)
            // Looked up once per callback; the ringing loop reuses this same contact data for
            // every resend.
            val contactData = getContactDataForNumber(phoneNumber, context)
            when (state) {
                TelephonyManager.CALL_STATE_IDLE -> { // hide incoming call ui
                    sendCallMessage(context, contactData)
                }
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    sendCallMessage(context, contactData)
                }
                TelephonyManager.CALL_STATE_RINGING -> {
                    sendCallMessage(context, contactData)
                    // Resends the card every 2950 ms while the newest state is still RINGING. The
                    // first run after the state changes, or after phone call notifications stop
                    // being allowed, stops the loop. Each RINGING callback
                    // starts its own loop.
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            if (phoneState.isIncomingCall &&
                                allowPhoneCallNotification(settingsParameters, dndModeParameters)) {
                                sendCallMessage(context, contactData)
                                handler.postDelayed(this, 2950L)
                            }
                        }
                    }, 2950L)
                }
            }
        }
    }
}
