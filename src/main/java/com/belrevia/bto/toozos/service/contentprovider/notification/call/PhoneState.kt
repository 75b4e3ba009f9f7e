/*
 * Keeps a history of telephony call states that starts as a single IDLE entry, and answers
 * questions about the current call from the last one to three entries. The idle and incoming
 * checks read only the last entry, the outgoing and answering checks compare the last two, and
 * callEnded needs at least three entries ending OFFHOOK then IDLE. Callers append states to the
 * list themselves, and clearStates is the only method here that shrinks the history, resetting it
 * to [IDLE].
 */
package com.belrevia.bto.toozos.service.contentprovider.notification.call

import android.telephony.TelephonyManager

import timber.log.Timber

class PhoneState {
    /**
     * Public and replaceable, so callers add states directly; an empty list makes isIdle true and
     * every other check false.
     */
    var phoneStates = mutableListOf(TelephonyManager.CALL_STATE_IDLE)

    val isIdle: Boolean
        get() {
            // An empty history counts as idle.
            if (phoneStates.isEmpty()) {
                return true
            }
            val res = phoneStates.last() == TelephonyManager.CALL_STATE_IDLE
            Timber.d("PhoneStates isIdle: $res")
            return res
        }

    val isIncomingCall: Boolean
        get() {
            if (phoneStates.isEmpty()) {
                return false
            }
            val res = phoneStates.last() == TelephonyManager.CALL_STATE_RINGING
            Timber.d("PhoneStates isIncomingCall: $res")
            return res
        }

    val isOutgoingCall: Boolean
        get() {
            if (phoneStates.size < 2) {
                return false
            }
            // For example, [IDLE, OFFHOOK] is true, while [RINGING, OFFHOOK] is false here and is
            // reported by isAnsweringCall instead.
            val res = phoneStates[phoneStates.lastIndex - 1] == TelephonyManager.CALL_STATE_IDLE && phoneStates.last() == TelephonyManager.CALL_STATE_OFFHOOK
            Timber.d("PhoneStates isOutgoingCall: $res")
            return res
        }

    val isAnsweringCall: Boolean
        get() {
            if (phoneStates.size < 2) {
                return false
            }
            val res = phoneStates[phoneStates.lastIndex - 1] == TelephonyManager.CALL_STATE_RINGING && phoneStates.last() == TelephonyManager.CALL_STATE_OFFHOOK
            Timber.d("PhoneStates isAnsweringCall: $res")
            return res
        }

    fun callEnded(): Boolean {
        return if (phoneStates.size > 2) {
            // Needs at least three entries ending OFFHOOK, IDLE. For example, [IDLE, OFFHOOK,
            // IDLE] is true, and [OFFHOOK, IDLE] is false.
            val res = isIdle && phoneStates[phoneStates.lastIndex - 1] == TelephonyManager.CALL_STATE_OFFHOOK
            Timber.d("PhoneStates callEnded: $res")
            res
        } else {
            false
        }
    }

    /**
     * Resets to a fresh one-entry list so the next call's checks do not read states from an
     * earlier call.
     */
    fun clearStates() { phoneStates = mutableListOf(TelephonyManager.CALL_STATE_IDLE) }
}
