/*
 * Tracks outgoing Bluetooth messages that await a reply and reports those still unanswered after
 * five seconds. messageSent records a send time in up to three maps. One map is keyed by message
 * id and waits for an ACK or NAK. One is keyed by the reply type expected for connect, disconnect,
 * configuration and status requests. The third is keyed by frame id and waits for FRAME_DRAWN.
 * messageReceived removes the matching entry, and both methods then call decideToCheck, which
 * keeps a one-second polling timer running only while some map holds entries. Each tick removes
 * expired entries and hands them to the matching callback.
 */
package com.belrevia.bto.toozos.service.bluetooth

import com.belrevia.bto.lib.protocol.message.BluetoothMessage
import com.belrevia.bto.lib.protocol.message.BluetoothMessageType
import com.belrevia.bto.lib.protocol.message.MessageDataConverter
import com.belrevia.bto.lib.protocol.message.data.AckData
import com.belrevia.bto.lib.protocol.message.data.FrameData
import com.belrevia.bto.lib.protocol.message.data.FrameDrawnData
import com.belrevia.bto.lib.protocol.message.data.NakData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object BluetoothMessageTimeoutChecker {
    /**
     * The callbacks run on the timer's thread rather than the caller's thread.
     */
    var onAckNakTimeout: ((messageId: Int) -> Unit)? = null
    var onExpectedTypeTimeout: ((messageType: BluetoothMessageType) -> Unit)? = null
    var onFrameDrawnTimeout: ((messageId: Int) -> Unit)? = null

    private var timeoutCheckerDisposable: Disposable? = null

    private val ackNakMap = ConcurrentHashMap<Int, Long>()
    /**
     * Keyed by reply type, so two pending requests expecting the same type share one entry that
     * holds the latest send time.
     */
    internal val expectedTypeMap = ConcurrentHashMap<BluetoothMessageType, Long>()
    private val frameDrawnMap = ConcurrentHashMap<Int, Long>()

    /**
     * Milliseconds.
     */
    private const val TIMEOUT = 5000L

    fun messageSent(bluetoothMessage: BluetoothMessage) {
        val now = System.currentTimeMillis()

        registerAckNak(bluetoothMessage.messageId, now)
        registerExpectedType(bluetoothMessage.messageType, now)
        registerFrameDrawn(bluetoothMessage, now)

        decideToCheck()
    }

    private fun registerAckNak(messageId: Int, timestamp: Long) {
        // A repeated id overwrites the earlier timestamp, which restarts its timeout.
        ackNakMap[messageId] = timestamp
    }

    private fun registerExpectedType(messageType: Byte, timestamp: Long) {
        fun register(type: BluetoothMessageType) {
            expectedTypeMap.put(type, timestamp)
        }

        // Other message types expect no specific reply and register nothing; CONFIG_REQ and
        // CONFIGURE both wait for CONFIGURATION.
        when (messageType) {
            BluetoothMessageType.CONNECT.code -> register(BluetoothMessageType.CONNECTED)
            BluetoothMessageType.DISCONNECT.code -> register(BluetoothMessageType.DISCONNECTED)
            BluetoothMessageType.CONFIG_REQ.code -> register(BluetoothMessageType.CONFIGURATION)
            BluetoothMessageType.CONFIGURE.code -> register(BluetoothMessageType.CONFIGURATION)
            BluetoothMessageType.STATUS_REQ.code -> register(BluetoothMessageType.STATUS)
        }

    }

    private fun registerFrameDrawn(message: BluetoothMessage, timestamp: Long) {
        // Only FRAME messages are parsed; the frameId in their JSON, not the message id, is the
        // key that FRAME_DRAWN later matches.
        if (message.messageType == BluetoothMessageType.FRAME.code) {
            val data = MessageDataConverter.fromJson(message.jsonData, FrameData::class.java)
            frameDrawnMap[data.frameId] = timestamp
        }
    }

    fun messageReceived(message: BluetoothMessage) {
        when (message.messageType) {
            BluetoothMessageType.ACK.code -> {
                val data = MessageDataConverter.fromJson(message.jsonData, AckData::class.java)
                // ACK and NAK both settle the pending entry through the msgId they carry, which is
                // the id of the sent message.
                ackNakMap.remove(data.msgId)
            }

            BluetoothMessageType.NAK.code -> {
                val data = MessageDataConverter.fromJson(message.jsonData, NakData::class.java)
                ackNakMap.remove(data.msgId)
            }

            BluetoothMessageType.FRAME_DRAWN.code -> {
                val data = MessageDataConverter.fromJson(message.jsonData, FrameDrawnData::class.java)
                frameDrawnMap.remove(data.frameId)
            }

            BluetoothMessageType.CONNECTED.code -> expectedTypeMap.remove(BluetoothMessageType.CONNECTED)
            BluetoothMessageType.DISCONNECTED.code -> expectedTypeMap.remove(BluetoothMessageType.DISCONNECTED)
            BluetoothMessageType.CONFIGURATION.code -> expectedTypeMap.remove(BluetoothMessageType.CONFIGURATION)
            BluetoothMessageType.STATUS.code -> expectedTypeMap.remove(BluetoothMessageType.STATUS)
        }

        decideToCheck()
    }

    private fun decideToCheck() {
        // Disposing marks the timer as disposed, so the next registration that finds entries
        // starts a fresh one.
        if (ackNakMap.isEmpty() && expectedTypeMap.isEmpty() && frameDrawnMap.isEmpty()) {
            timeoutCheckerDisposable?.dispose()
        } else if (timeoutCheckerDisposable == null || timeoutCheckerDisposable?.isDisposed == true) {
            startChecker()
        }
    }

    private fun startChecker() {
        // Observable.interval emits its first tick one second after subscription and then one
        // every second.
        timeoutCheckerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe {
                val now = System.currentTimeMillis()

                checkAckNak(now)
                checkExpectedType(now)
                // The sweep does not call decideToCheck, so the timer keeps ticking after the maps
                // empty until the next send or receive.
                checkFrameDrawn(now)
            }
    }

    private fun checkAckNak(timeNow: Long) {
        // While no listener is set, expired entries are neither removed nor reported and stay
        // until a reply arrives.
        val listener = onAckNakTimeout ?: return

        for (entry in ackNakMap) {
            val messageId = entry.key

            // The check is strictly greater than, and ticks come once per second, so an entry sent
            // at t=0 survives a tick at 5000 and is reported at about 6000.
            if (timeNow - entry.value > TIMEOUT) {
                // ConcurrentHashMap iterators tolerate removal during the loop, and removing
                // before notifying means each timeout is reported once.
                ackNakMap.remove(messageId)
                listener(messageId)
            }
        }
    }

    private fun checkExpectedType(timeNow: Long) {
        val listener = onExpectedTypeTimeout ?: return

        for (entry in expectedTypeMap) {
            val messageType = entry.key

            if (timeNow - entry.value > TIMEOUT) {
                // Removing the type here means a late reply of this type finds nothing to remove.
                expectedTypeMap.remove(messageType)
                listener(messageType)
            }
        }
    }

    private fun checkFrameDrawn(timeNow: Long) {
        val listener = onFrameDrawnTimeout ?: return

        for (entry in frameDrawnMap) {
            val messageId = entry.key

            if (timeNow - entry.value > TIMEOUT) {
                // The callback receives the frame id, because this map's keys are frame ids and
                // not message ids.
                frameDrawnMap.remove(messageId)
                listener(messageId)
            }
        }
    }

}
