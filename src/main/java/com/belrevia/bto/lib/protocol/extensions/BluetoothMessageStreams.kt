package com.belrevia.bto.lib.protocol.extensions

import com.belrevia.bto.lib.protocol.message.BluetoothMessage
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

/**
 * A frame on the wire, big-endian: start flag (1), id (4), type (1), timestamp (8), JSON size (2),
 * payload size (4), JSON, payload, end flag (1), the order app/ui/flash/BluetoothConnection reads.
 */
private const val MAX_DATA_LENGTH = 1000000

/**
 * Writes the message as one frame and flushes it.
 */
@Throws(IOException::class)
fun DataOutputStream.writeBluetoothMessage(message: BluetoothMessage) {
    writeByte(message.startFlag.toInt())
    writeInt(message.messageId)
    writeByte(message.messageType.toInt())
    writeLong(message.timestamp)
    writeShort(message.jsonSize.toInt())
    writeInt(message.payloadSize)
    write(message.jsonData)
    write(message.payloadData)
    writeByte(message.endFlag.toInt())
    flush()
}

/**
 * Reads one frame, blocking until it is complete. A size field outside 0..1000000 throws, since
 * the rest of the stream can then not be framed.
 */
@Throws(IOException::class)
fun DataInputStream.readBluetoothMessage(): BluetoothMessage {
    val startFlag = readByte()
    val messageId = readInt()
    val messageType = readByte()
    val timestamp = readLong()
    val jsonSize = readShort()
    val payloadSize = readInt()
    if (jsonSize < 0) throw IOException("Invalid json size: $jsonSize")
    if (payloadSize < 0 || payloadSize > MAX_DATA_LENGTH) throw IOException("Invalid payload size: $payloadSize")
    val jsonData = ByteArray(jsonSize.toInt()).also { readFully(it) }
    val payloadData = ByteArray(payloadSize).also { readFully(it) }
    return BluetoothMessage(startFlag, messageId, messageType, timestamp, jsonSize, jsonData,
                            payloadSize, payloadData, readByte())
}
