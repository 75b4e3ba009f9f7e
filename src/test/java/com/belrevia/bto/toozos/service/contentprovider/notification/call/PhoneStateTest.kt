/*
 * Unit test of PhoneState's list of call states. OFFHOOK alone reads as an outgoing call, and
 * adding IDLE marks the call ended. After clearStates the state is idle, so a new OFFHOOK again
 * reads as outgoing rather than as answering a call.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification.call

import android.telephony.TelephonyManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PhoneStateTest {

    @Test
    fun outgoingCallIsRecognisedAfterTheStatesOfAnEndedCallAreCleared() {
        val phoneState = PhoneState()
        phoneState.phoneStates.add(TelephonyManager.CALL_STATE_OFFHOOK)
        assertTrue(phoneState.isOutgoingCall)
        phoneState.phoneStates.add(TelephonyManager.CALL_STATE_IDLE)
        assertTrue(phoneState.callEnded())

        // AppManager clears the history once the call card is gone.
        phoneState.clearStates()
        assertTrue(phoneState.isIdle)
        phoneState.phoneStates.add(TelephonyManager.CALL_STATE_OFFHOOK)
        assertTrue(phoneState.isOutgoingCall)
        assertFalse(phoneState.isAnsweringCall)
    }
}
